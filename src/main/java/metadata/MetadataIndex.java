/*
 * Copies each table into its own array under its four-character ASCII tag, using absolute gets so
 * the buffer's position is left as it was.
 */
package metadata;

import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

// Each table's tag and bytes, from the count at byte 4 and the 16-byte records from byte 12.
public final class MetadataIndex extends HashMap<String, byte[]> {
	public static MetadataIndex read(MappedByteBuffer buffer) {
		MetadataIndex index = new MetadataIndex();
		// Masked with 0xFFFF so a count above 32767 reads as unsigned instead of negative.
		int count = buffer.getShort(4) & 0xFFFF;
		for(int i = 0; i < count; i++) {
			// Records follow one another every 16 bytes: record 0 at 12, record 1 at 28.
			int record = 12 + 16 * i;
			byte[] tag = new byte[4];
			buffer.get(record, tag);
			// Length comes from record bytes 12 to 15 and offset from bytes 8 to 11; offset 28
			// with length 4 copies bytes 28 to 31.
			byte[] table = new byte[buffer.getInt(record + 12)];
			buffer.get(buffer.getInt(record + 8), table);
			// A repeated tag replaces the earlier table, since put keeps the last value.
			index.put(new String(tag, StandardCharsets.US_ASCII), table);
		}
		return index;
	}
}
