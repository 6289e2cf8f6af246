// Stand-in for the outside font-metadata loader: it answers from the font file, not a provider app.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;
import android.provider.FontsContract;

import callbacks.LoadCallback;

import fontprovider.FontResult;

import java.io.File;

public final class r_2 {
	public final Context j;
	public final Object m = new Object();
	public LoadCallback q;
	private final Uri uri;

	public r_2(Context context, Uri uri) {
		j = context;
		this.uri = uri;
	}

	public final FontResult c() {
		return new FontResult(uri, new File(uri.getPath()).exists() ? FontsContract.Columns.RESULT_CODE_OK : FontsContract.Columns.RESULT_CODE_FONT_NOT_FOUND);
	}

	// Drops the callback after a load, so a later run reports nothing.
	public final void b() {
		synchronized(m) {
			q = null;
		}
	}
}
