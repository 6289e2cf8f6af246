/*
 * An immutable send target made of name, extras and priority; builder returns a new mutable
 * DestinationBuilder whose build calls this constructor.
 */
package transport;

import builders.DestinationBuilder;

import payload.Urgency;

public final class Destination {
	public final String name;
	public final byte[] extras;
	public final Urgency priority;

	public Destination(String name, byte[] extras, Urgency priority) {
		this.name = name;
		// The array is stored as given, so later changes to it show through, as assertSame in
		// MessagingTest relies on.
		this.extras = extras;
		this.priority = priority;
	}

	public static DestinationBuilder builder() {
		return new DestinationBuilder();
	}
}
