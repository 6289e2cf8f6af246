/*
 * Pairs the executor that sends are handed to with the list they record themselves in;
 * SendTask.run appends to sent, so the list fills only as the executor runs tasks.
 */
package dispatch;

import messaging.SendTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

// Keeps the sends carried out on its executor, in order, for an uploader to take.
public final class DefaultWorkScheduler {
	public final Executor executor;
	/**
	 * Synchronized because SendTask.run may append from the executor's thread while a test thread
	 * reads.
	 */
	public final List<SendTask> sent = Collections.synchronizedList(new ArrayList<>());

	public DefaultWorkScheduler(Executor executor) {
		this.executor = executor;
	}
}
