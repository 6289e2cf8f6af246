// Stand-in for the outside saved-state part of the fragment manager: d takes the state in.
package androidx.fragment.app;

import android.os.Bundle;

public final class x0_2 {
	public Bundle state;

	public final void d(Bundle bundle) {
		state = bundle;
	}
}
