/*
 * Pairs a font file's Uri with the result code of the font lookup.
 */
package fontprovider;

import android.net.Uri;

public final class FontResult {
	public final Uri uri;
	public final int resultCode;

	public FontResult(Uri uri, int resultCode) {
		this.uri = uri;
		this.resultCode = resultCode;
	}
}
