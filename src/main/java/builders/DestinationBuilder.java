/*
 * Collects a destination's name, extras and priority in mutable fields, and build passes them to a
 * new Destination; any field not set goes in as null.
 */
package builders;

import payload.Urgency;

import transport.Destination;

public final class DestinationBuilder {
	public String name;
	public Urgency priority;
	public byte[] extras;

	public final void setName(String name) {
		this.name = name;
	}

	public final Destination build() {
		return new Destination(name, extras, priority);
	}
}
