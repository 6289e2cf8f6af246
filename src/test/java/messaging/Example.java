/*
 * A demo run of two paths: a topic queue saved by a type 0 task and loaded back from
 * SharedPreferences, then a topic operation sent through a scheduler whose executor runs tasks
 * inline, printing what was sent.
 */
package messaging;

import android.content.SharedPreferences;

import dispatch.DefaultWorkScheduler;

import payload.Envelope;
import payload.WireFormat;

import transport.Destination;
import transport.Dispatcher;

import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() {
		SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("example", 0);
		TopicOperationQueue queue = TopicOperationQueue.load(preferences, null);
		((ArrayDeque<String>) queue.contents).add("news");
		((ArrayDeque<String>) queue.contents).add("sports");
		// Type 0 writes the queue to preferences, so the second load below prints news and sports.
		new MessagingTask(0, queue).run();
		System.out.println("loaded: " + TopicOperationQueue.load(preferences, null).contents);

		// Using Runnable::run as the executor runs each task at once on the calling thread, so
		// sent is filled before the next line.
		DefaultWorkScheduler scheduler = new DefaultWorkScheduler(Runnable::run);
		new TopicOperationQueue(new Destination("events", null, null), "topic", new WireFormat("json"), value -> ("{\"topic\":\"" + value + "\"}").getBytes(), new Dispatcher(scheduler)).sendTopicOperation(new Envelope("news"));
		// Index 0 exists only because the inline executor has already run the send.
		SendTask sent = scheduler.sent.get(0);
		// MessagingTest expects DEFAULT here, even though the Destination was built with a null
		// priority.
		System.out.println("sent: " + sent.destination.priority + " " + sent.event.name + " " + new String(sent.event.payload.bytes));
	}
}
