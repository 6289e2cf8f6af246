/*
 * Fields are set one by one, then build copies them into an immutable OutgoingEvent; unset fields
 * go in as null or 0.
 */
package messaging;

import transport.EncodedData;
import transport.OutgoingEvent;

import java.util.Map;

public final class RecordBuilder {
	public Map<String, String> metadata;
	public long eventMillis;
	public long uptimeMillis;
	public String name;
	public EncodedData payload;
	public Integer code;

	public final OutgoingEvent build() {
		return new OutgoingEvent(name, payload, code, eventMillis, uptimeMillis, metadata);
	}
}
