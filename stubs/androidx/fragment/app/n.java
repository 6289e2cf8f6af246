// Stand-in for the outside task class: a Runnable chosen by type; type 25 stops the given service.
package androidx.fragment.app;

import android.app.Service;

public final class n implements Runnable {
	public final Object target;

	public final int type;

	public n(int type, Object obj) {
		this.type = type;
		target = obj;
	}

	@Override
	public final void run() {
		if(this.type == 25) {
			((Service) this.target).stopSelf();
		}
	}
}
