/*
 * Checks how the topic queue is stored in SharedPreferences, how topic events are built and sent
 * in order, the status message format, the limited stream's counting and mark handling, request
 * codes seeded from elapsed realtime, and the client event encoder.
 */
package messaging;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

import dispatch.DefaultWorkScheduler;

import payload.Envelope;
import payload.Urgency;
import payload.WireFormat;

import transport.Destination;
import transport.Dispatcher;
import transport.OutgoingEvent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
	/**
	 * Created anew for each test, since JUnit makes a new instance for each test method.
	 */
	private final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("topics", 0);

	@Test
	public void saveWritesEachItemWithSeparator() {
		TopicOperationQueue queue = TopicOperationQueue.load(preferences, null);
		((ArrayDeque<String>) queue.contents).add("a");
		((ArrayDeque<String>) queue.contents).add("b");
		// Each item is followed by a comma, the last one included, so a and b are stored as
		// "a,b,".
		new MessagingTask(0, queue).run();
		assertEquals("a,b,", preferences.getString("topic_operation_queue", null));
	}

	@Test
	public void loadSplitsAndNeedsSeparator() {
		preferences.edit().putString("topic_operation_queue", "a,b,").commit();
		// "a,b," splits into a and b, with no empty item from the trailing comma.
		assertEquals(List.of("a", "b"), List.copyOf((ArrayDeque<String>) TopicOperationQueue.load(preferences, null).contents));
		// "x" has no comma, so nothing loads: an item counts only when a separator follows it.
		preferences.edit().putString("topic_operation_queue", "x").commit();
		assertTrue(((ArrayDeque<String>) TopicOperationQueue.load(preferences, null).contents).isEmpty());
	}

	@Test
	public void sendBuildsEventAndSendsInOrderOnExecutor() {
		ArrayDeque<Runnable> tasks = new ArrayDeque<>();
		// With tasks::add as the executor, tasks are only queued, so nothing is sent until forEach
		// runs them.
		DefaultWorkScheduler scheduler = new DefaultWorkScheduler(tasks::add);
		WireFormat json = new WireFormat("json");
		byte[] extras = {7};
		TopicOperationQueue queue = new TopicOperationQueue(new Destination("events", extras, null), "topic", json, value -> ((String) value).getBytes(), new Dispatcher(scheduler));
		queue.sendTopicOperation(new Envelope("first"));
		queue.sendTopicOperation(new Envelope("second"));
		assertTrue(scheduler.sent.isEmpty());
		// Running the queue in order puts first at index 0 and second at index 1.
		tasks.forEach(Runnable::run);

		assertEquals(2, scheduler.sent.size());
		Destination destination = scheduler.sent.get(0).destination;
		assertEquals("events", destination.name);
		// The extras array passes through as the same instance.
		assertSame(extras, destination.extras);
		// The priority comes out DEFAULT even though the Destination was built with null.
		assertEquals(Urgency.DEFAULT, destination.priority);
		OutgoingEvent event = scheduler.sent.get(0).event;
		assertEquals("topic", event.name);
		assertArrayEquals("first".getBytes(), event.payload.bytes);
		assertSame(json, event.payload.format);
		// Topic sends set no code.
		assertNull(event.code);
		// Both timestamps must be set, not left at 0.
		assertTrue(event.eventMillis > 0 && event.uptimeMillis > 0);
		assertArrayEquals("second".getBytes(), scheduler.sent.get(1).event.payload.bytes);
	}

	@Test
	public void statusMessageJoinsCodeAndMessage() {
		// The message is the code, a colon and a space, then the message; a null message leaves
		// just "8: ".
		assertEquals("8: Busy", new StatusException(new Status(8, "Busy")).getMessage());
		assertEquals("8: ", new StatusException(new Status(8, null)).getMessage());
	}

	@Test
	public void limitedStreamStopsAtRemainingAndRewinds() throws IOException {
		LimitedInputStream stream = new LimitedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6}));
		// reset before any mark fails with "Mark not set".
		assertEquals("Mark not set", assertThrows(IOException.class, stream::reset).getMessage());
		// A limit of 4 over six bytes caps available at 4.
		stream.remaining = 4;
		assertEquals(4, stream.available());
		// Skipping 2 leaves 2 remaining; the mark on the next line saves both the position and
		// that count.
		assertEquals(2, stream.skip(2));
		stream.mark(8);
		// Asking for 8 returns only the 2 left, after which read gives -1 and skip gives 0.
		assertEquals(2, stream.read(new byte[8], 0, 8));
		assertEquals(-1, stream.read());
		assertEquals(0, stream.skip(3));
		// reset restores both the position and the remaining count, so bytes 3 and 4 read again
		// before the end.
		stream.reset();
		assertEquals(3, stream.read());
		assertEquals(4, stream.read());
		assertEquals(-1, stream.read(new byte[8], 0, 8));
	}

	@Test
	public void requestCodesCountOnFromElapsedRealtime() {
		// The counter starts at elapsed realtime cast to int; getAndIncrement returns that value
		// and leaves it one higher.
		int start = (int) SystemClock.elapsedRealtime();
		assertEquals(start, RequestCodeGenerator.nextRequestCode.getAndIncrement());
		assertEquals(start + 1, RequestCodeGenerator.nextRequestCode.get());
	}

	@Test
	public void encoderAlwaysThrows() {
		// Any plain Object input is expected to fail with ClassCastException.
		assertThrows(ClassCastException.class, () -> MessagingClientEventEncoder.INSTANCE.encode(new Object(), null));
	}
}
