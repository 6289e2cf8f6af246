/*
 * Builds a typeface from the file path of the first result and applies style to it; only
 * results[0] is read, so an empty array throws.
 */
package typefaces;

import android.content.Context;
import android.graphics.Typeface;

import fontprovider.FontResult;

public final class TypefaceFactory {
	public static Typeface create(Context context, FontResult[] results, int style) {
		return Typeface.create(Typeface.createFromFile(results[0].uri.getPath()), style);
	}
}
