/*
 * Sends one event to one destination: run records the task in its scheduler's sent list, then
 * reports success to the callback by passing null.
 */
package messaging;

import common.ResultCallback;

import dispatch.DefaultWorkScheduler;

import transport.Destination;
import transport.OutgoingEvent;

public final class SendTask implements Runnable {
	public final DefaultWorkScheduler scheduler;
	public final Destination destination;
	public final ResultCallback callback;
	public final OutgoingEvent event;

	public SendTask(DefaultWorkScheduler scheduler, Destination destination, ResultCallback callback, OutgoingEvent event) {
		this.scheduler = scheduler;
		this.destination = destination;
		this.callback = callback;
		this.event = event;
	}

	@Override
	public final void run() {
		// Added before reporting, so anything that sees the success already finds this task in
		// sent.
		scheduler.sent.add(this);
		// run never passes a non-null outcome.
		callback.onResult(null);
	}
}
