/*
 * An immutable record of one event: name, encoded payload, optional code, two millisecond
 * timestamps and string metadata; RecordBuilder fills it field by field.
 */
package transport;

import java.util.Map;

public final class OutgoingEvent {
	public final String name;
	public final EncodedData payload;
	/**
	 * Boxed so that no code can be null; MessagingTest expects null for topic sends.
	 */
	public final Integer code;
	public final long eventMillis;
	public final long uptimeMillis;
	public final Map<String, String> metadata;

	public OutgoingEvent(String name, EncodedData payload, Integer code, long eventMillis, long uptimeMillis, Map<String, String> metadata) {
		this.name = name;
		this.payload = payload;
		this.code = code;
		this.eventMillis = eventMillis;
		this.uptimeMillis = uptimeMillis;
		this.metadata = metadata;
	}
}
