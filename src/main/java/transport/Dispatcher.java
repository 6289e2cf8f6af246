/*
 * Holds the scheduler that sends go through and two clocks: wall time, and elapsed realtime, which
 * counts from boot and does not jump when the wall clock is set.
 */
package transport;

import android.os.SystemClock;

import dispatch.DefaultWorkScheduler;

public final class Dispatcher {
	public final DefaultWorkScheduler scheduler;
	public final Clock wallClock = System::currentTimeMillis;
	public final Clock uptimeClock = SystemClock::elapsedRealtime;

	public Dispatcher(DefaultWorkScheduler scheduler) {
		this.scheduler = scheduler;
	}
}
