// Stand-in for the outside activity class: b does the platform back press.
package androidx.activity;

import android.app.Activity;

public class p_2 extends Activity {
	public static void b(p_2 activity) {
		activity.onBackPressed();
	}
}
