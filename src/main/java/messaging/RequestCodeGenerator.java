package messaging;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

// Counter seeded from the elapsed realtime when the class is loaded.
public abstract class RequestCodeGenerator {

	/**
	 * The int cast keeps the low 32 bits, so after about 24.8 days of uptime the seed goes
	 * negative.
	 */
	public static final AtomicInteger nextRequestCode = new AtomicInteger((int) SystemClock.elapsedRealtime());
}
