/*
 * Wraps a stream and reports end of stream once a byte budget is spent. Each read and skip deducts
 * the bytes actually consumed, and mark/reset save and restore that budget together with the
 * wrapped stream's position.
 */
package messaging;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
	public long markPosition = -1;

	public long remaining = 1048577;

	public LimitedInputStream(InputStream inputStream) {
		super(inputStream);
	}

	@Override
	public final int available() throws IOException {
		return (int) Math.min(in.available(), remaining);
	}

	@Override
	public final synchronized void mark(int readlimit) {
		in.mark(readlimit);
		// Saves the budget for reset to restore; markPosition stays -1 until mark is called, and
		// reset rejects that state.
		markPosition = remaining;
	}

	@Override
	public final int read() throws IOException {
		if(remaining == 0) {
			return -1;
		}

		int read = in.read();
		if(read != -1) {
			remaining--;
		}

		return read;
	}

	@Override
	public final synchronized void reset() throws IOException {
		if(!in.markSupported()) { throw new IOException("Mark not supported"); }
		if(markPosition == -1) { throw new IOException("Mark not set"); }

		in.reset();
		remaining = markPosition;
	}

	@Override
	public final long skip(long n) throws IOException {
		long toSkip = Math.min(n, remaining);
		long skipped = in.skip(toSkip);
		remaining -= skipped;
		return skipped;
	}

	@Override
	public final int read(byte[] b, int off, int len) throws IOException {
		if(remaining == 0) { return -1; }

		// Clamps the request to the budget so a read can never overrun it; the minimum never
		// exceeds len, so it fits in an int.
		int read = in.read(b, off, (int) Math.min(len, remaining));

		if(read != -1) {
			remaining -= read;
		}

		return read;
	}
}
