// Stand-in for the outside fragment: its manager and its saved state.
package androidx.fragment.app;

import android.os.Bundle;

public final class w_2 {
	public v0_2 Y;
	public Bundle m;
}
