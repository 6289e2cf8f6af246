/*
 * Names a payload format such as json; EncodedData stores it beside the bytes.
 */
package payload;

public final class WireFormat {
	public final String name;

	public WireFormat(String name) {
		this.name = name;
	}
}
