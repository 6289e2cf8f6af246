/*
 * Each instance wraps its own single-thread executor, and submit hands the task straight to it.
 */
package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs the submitted tasks one at a time, in order, on a thread of its own.
public final class SerialRunner {
	/**
	 * Made per instance, so two runners never share a worker thread.
	 */
	public final ExecutorService executor = Executors.newSingleThreadExecutor();

	public final void submit(Runnable task) {
		executor.execute(task);
	}
}
