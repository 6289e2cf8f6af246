/*
 * Exercises MessagingTask one type at a time, with Robolectric supplying the Android pieces and
 * small holder classes supplying what each type acts on. The test object is itself the
 * LoadCallback for font loads, so loaded and failed record what a load reported. Effects that
 * leave the calling thread are checked by idling the main looper or by waiting on a future.
 */
package messaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.activity.m_2;
import androidx.activity.p_2;
import androidx.emoji2.text.r_2;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.v0_2;
import androidx.fragment.app.w_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.Lifecycle;

import callbacks.LoadCallback;

import common.Toggle;

import concurrency.SerialRunner;

import helpers.Trigger;

import metadata.MetadataIndex;

import state.LifecycleState;

import tasks.BackgroundService;
import tasks.DelayedAction;
import tasks.ServiceCallback;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessagingTaskTest implements LoadCallback {
	/**
	 * JUnit makes a new test object for each method, so this count starts at zero in every test.
	 */
	private final AtomicInteger runs = new AtomicInteger();
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Set by onLoaded and onFailed respectively; both stay null until a load reports.
	 */
	private ResourceHolder loaded;
	private Throwable failed;

	public void onLoaded(ResourceHolder holder) {
		loaded = holder;
	}

	public void onFailed(Throwable throwable) {
		failed = throwable;
	}

	/**
	 * Builds a loader for a file in the cache dir and registers this test as its callback through
	 * q; the file need not exist.
	 */
	private r_2 loader(String name) {
		r_2 loader = new r_2(context, Uri.fromFile(new File(context.getCacheDir(), name)));
		loader.q = this;
		return loader;
	}

	@Test
	public void intentTimeoutLogsAndCompletes() {
		// Type 1 is expected to complete the future with null and to log a finishing line that
		// names the intent action.
		IntentJob job = new IntentJob(new Intent("act"));
		new MessagingTask(1, job).run();
		assertTrue(job.completion.isDone() && job.completion.join() == null);
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("intent: act finishing")));
	}

	@Test
	public void pendingRunnableRunsOnceAndStaysWhenItThrows() {
		m_2 pending = new m_2();
		pending.k = runs::incrementAndGet;
		// The second run finds k already null, so nothing runs and the count stays at 1.
		new MessagingTask(2, pending).run();
		new MessagingTask(2, pending).run();
		assertEquals(1, runs.get());
		assertNull(pending.k);
		// When the Runnable throws, the exception reaches the caller and k is not cleared.
		pending.k = () -> { throw new IllegalStateException(); };
		assertThrows(IllegalStateException.class, new MessagingTask(2, pending)::run);
		assertNotNull(pending.k);
	}

	@Test
	public void fontLoadReportsTableDirectoryAndDropsCallback() throws Exception {
		// One table record: tag "meta", offset 28, length 4.
		ByteBuffer font = ByteBuffer.allocate(32).putShort(4, (short) 1).put(12, "meta".getBytes()).putInt(20, 28).putInt(24, 4).put(28, new byte[] {1, 2, 3, 4});
		// The count of 1 sits at byte 4, and the record's offset and length sit at 20 and 24,
		// matching MetadataIndex's layout.
		Files.write(new File(context.getCacheDir(), "font.ttf").toPath(), font.array());
		r_2 loader = loader("font.ttf");
		// Type 4 loads through the loader, reports through onLoaded, then drops the callback,
		// which assertNull checks.
		new MessagingTask(4, loader).run();
		assertTrue(loaded.runner instanceof Typeface);
		assertArrayEquals(new byte[] {1, 2, 3, 4}, ((MetadataIndex) loaded.work).get("meta"));
		assertNull(loader.q);
	}

	@Test
	public void missingFontIsReportedAsFailure() {
		// The file is absent, so c reports font not found, and the (1) in the message is that
		// result code.
		new MessagingTask(4, loader("missing.ttf")).run();
		assertEquals("fetchFonts result is not OK. (1)", failed.getMessage());
	}

	@Test
	public void backPressFinishesActivity() {
		// setup takes the activity through to resumed, so type 3's back press finishes a live
		// activity.
		p_2 activity = Robolectric.buildActivity(p_2.class).setup().get();
		new MessagingTask(3, activity).run();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fragmentStateIsHandedOverOnce() {
		w_2 fragment = new w_2();
		fragment.Y = new v0_2();
		Bundle bundle = fragment.m = new Bundle();
		// Type 5 hands the Bundle to the manager's saved-state part and clears it from the
		// fragment.
		new MessagingTask(5, fragment).run();
		// Same instance, not a copy.
		assertSame(bundle, fragment.Y.n.state);
		assertNull(fragment.m);
	}

	@Test
	public void collectionRunThrowsOnlyWhenNotEmpty() {
		n0_2 target = new n0_2();
		// An empty collection passes; once it holds a String, the run fails with
		// ClassCastException.
		new MessagingTask(6, target).run();
		target.n.add("item");
		assertThrows(ClassCastException.class, new MessagingTask(6, target)::run);
	}

	@Test
	public void lifecyclePausesThenStopsOnlyWhenNothingStarted() {
		b0_2 owner = new b0_2();
		// With no started count, type 7 is expected to send pause then stop, leaving the state
		// ON_STOP with both flags set.
		new MessagingTask(7, owner).run();
		assertEquals(Lifecycle.Event.ON_STOP, owner.o.state);
		assertTrue(owner.l && owner.m);
		owner = new b0_2();
		// One started count keeps it at pause: the state is ON_PAUSE and the stop flag stays
		// false.
		owner.j = 1;
		new MessagingTask(7, owner).run();
		assertEquals(Lifecycle.Event.ON_PAUSE, owner.o.state);
		assertTrue(owner.l);
		assertFalse(owner.m);
	}

	@Test
	public void typeEightDoesNothing() {
		// A null target is accepted for type 8; the test passes when no exception is thrown.
		new MessagingTask(8, null).run();
	}

	@Test
	public void delayedTriggerFiresUnlessCancelledAndClearsPending() {
		LifecycleState state = new LifecycleState();
		DelayedAction action = new DelayedAction();
		action.trigger = new Trigger(state, runs::incrementAndGet);
		// cancelled is still false, so the first run fires the trigger and the count becomes 1.
		new MessagingTask(9, action).run();
		// Cancelling before the second run keeps the count at 1, and that run still clears
		// pending.
		state.cancelled = true;
		action.pending = action;
		new MessagingTask(9, action).run();
		assertEquals(1, runs.get());
		assertNull(action.pending);
	}

	@Test
	public void deferredWorkExecutes() {
		// The cast makes DeferredWork the lambda's type, so the task receives that interface.
		new MessagingTask(10, (tasks.DeferredWork) runs::incrementAndGet).run();
		assertEquals(1, runs.get());
	}

	@Test
	public void serviceCallbackStopsService() {
		BackgroundService service = Robolectric.buildService(BackgroundService.class).create().get();
		new MessagingTask(11, new ServiceCallback(service)).run();
		// Idling runs everything posted to the main looper before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void toggleTurnsOffOnlyWhenSuppressed() {
		Toggle toggle = new Toggle();
		toggle.enabled = true;
		// suppressed is false, so enabled stays true.
		new MessagingTask(12, toggle).run();
		assertTrue(toggle.enabled);
		toggle.suppressed = true;
		// suppressed is now set, so this run turns enabled off.
		new MessagingTask(12, toggle).run();
		assertFalse(toggle.enabled);
	}

	@Test
	public void otherTypesRunHolderWorkOnRunnerThread() throws Exception {
		CompletableFuture<Thread> ranOn = new CompletableFuture<>();
		// Type 13 is one of the other types, which are expected to run the holder's work on its
		// SerialRunner.
		new MessagingTask(13, new ResourceHolder(new SerialRunner(), () -> ranOn.complete(Thread.currentThread()))).run();
		// The five-second wait bounds the test; a different thread shows that the work left the
		// caller.
		assertNotEquals(Thread.currentThread(), ranOn.get(5, TimeUnit.SECONDS));
	}
}
