/*
 * Singleton value encoder holding a fixed field key. A null value fails with NullPointerException
 * at getClass, and any other value fails with ClassCastException.
 */
package messaging;

import encoding.FieldKey;
import encoding.ValueEncoder;

public final class MessagingClientEventEncoder implements ValueEncoder {
	public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

	private static final FieldKey MESSAGING_CLIENT_EVENT_EXTENSION_DESCRIPTOR = FieldKey.of("messagingClientEventExtension");

	@Override
	public final void encode(Object messagingClientEvent, Object objectEncoderContext) {
		// Encoding is not supported for any value: always fails.
		messagingClientEvent.getClass();
		throw new ClassCastException();
	}
}
