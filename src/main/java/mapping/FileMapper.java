/*
 * Maps the whole content behind a Uri into memory as a read-only buffer, opening it through the
 * context's content resolver.
 */
package mapping;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileMapper {
	// The file mapped read-only, or null when it can't be opened.
	public static MappedByteBuffer map(Context context, Uri uri) {
		// Both the descriptor and the stream close on leaving the try, but the mapped buffer stays
		// usable after its channel closes.
		try(ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
				FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
			FileChannel channel = stream.getChannel();
			// Offset 0 and channel.size() make the buffer cover the whole file.
			return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
		} catch(IOException e) {
			// A missing file raises FileNotFoundException, an IOException, so it also ends here.
			return null;
		}
	}
}
