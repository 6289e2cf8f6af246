/*
 * Pairs encoded bytes with the WireFormat that describes them; the array is stored as given.
 */
package transport;

import payload.WireFormat;

public final class EncodedData {
	public final WireFormat format;
	public final byte[] bytes;

	public EncodedData(WireFormat format, byte[] bytes) {
		this.format = format;
		this.bytes = bytes;
	}
}
