/*
 * Its handler posts to the main looper, so scheduled work runs on the main thread whichever thread
 * schedules it.
 */
package tasks;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

// Started, not bound.
public final class BackgroundService extends Service {
	public final Handler scheduler = new Handler(Looper.getMainLooper());

	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}
}
