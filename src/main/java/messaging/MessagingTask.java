/*
 * Runnable that performs one of several small actions on a target object, chosen by the type code
 * given at construction. Each case casts target to the type it needs, so a type and target that
 * don't match fail with ClassCastException. The cases include persisting a topic operation queue
 * to preferences, finishing a timed-out intent job, dispatching lifecycle events and running
 * deferred work. Type 4 loads emoji font metadata and reports the result to a callback.
 */
package messaging;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Trace;
import android.provider.FontsContract;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import callbacks.LoadCallback;

import common.Toggle;

import concurrency.SerialRunner;

import fontprovider.FontResult;

import helpers.Trigger;

import mapping.FileMapper;

import metadata.MetadataIndex;

import state.LifecycleState;

import tasks.BackgroundService;
import tasks.DeferredWork;
import tasks.DelayedAction;
import tasks.ServiceCallback;

import typefaces.TypefaceFactory;

import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class MessagingTask implements Runnable {
	public final Object target;

	public final int type;

	public MessagingTask(int type, Object obj) {
		this.type = type;
		target = obj;
	}

	/**
	 * Fetches the font, builds a typeface and metadata repository from it, and reports either the
	 * repository or any throwable to the loader's callback; loader.b() runs after either outcome.
	 */
	private final void loadEmojiMetadata() {
		androidx.emoji2.text.r_2 loader = (androidx.emoji2.text.r_2) this.target;
		synchronized(loader.m) {
			// Skips all work when no callback is set at the start.
			if(loader.q == null) { return; }
		}
		try {
			FontResult fontResult = loader.c();
			int resultCode = fontResult.resultCode;
			if(resultCode == FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
				synchronized(loader.m) {
				}
			}
			// Any code but OK, unavailable included, is thrown and then reported through onFailed below.
			if(resultCode != FontsContract.Columns.RESULT_CODE_OK) {
				throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
			}
			ResourceHolder repository;
			try {
				Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
				Typeface typeface = TypefaceFactory.create(loader.j, new FontResult[] { fontResult }, 0);
				MappedByteBuffer buffer = FileMapper.map(loader.j, fontResult.uri);
				// Both the typeface and the mapped file are needed; if either is missing, the load
				// is reported through onFailed.
				if(buffer == null || typeface == null) { throw new RuntimeException("Unable to open file."); }
				try {
					Trace.beginSection("EmojiCompat.MetadataRepo.create");
					repository = new ResourceHolder(typeface, MetadataIndex.read(buffer));
				} finally {
					// Each finally closes the trace section its own try opened, keeping the nested
					// sections balanced even when reading throws.
					Trace.endSection();
				}
			} finally {
				Trace.endSection();
			}
			synchronized(loader.m) {
				// q is read again under loader.m because the lock was released during the fetch.
				LoadCallback callback = loader.q;
				if(callback != null) {
					callback.onLoaded(repository);
				}
			}
			loader.b();
		} catch(Throwable throwable) {
			synchronized(loader.m) {
				LoadCallback callback = loader.q;
				if(callback != null) {
					callback.onFailed(throwable);
				}
			}
			loader.b();
		}

	}

	@Override
	public final void run() {
		switch(this.type) {

		case 0:
			TopicOperationQueue topicOperationQueue = (TopicOperationQueue) this.target;
			synchronized(topicOperationQueue.contents) {
				StringBuilder builder = new StringBuilder();
				SharedPreferences.Editor editor = ((SharedPreferences) topicOperationQueue.context).edit();
				for(String item : (ArrayDeque<String>) topicOperationQueue.contents) {
					builder.append(item);
					// Each item is followed by the separator, so items a and b under "," are
					// stored as "a,b,", which load splits back into a and b.
					builder.append((String) topicOperationQueue.format);
				}

				// commit writes synchronously inside the lock, so the stored string matches the
				// deque as it was at that moment.
				editor.putString(topicOperationQueue.name, builder.toString()).commit();

				return;
			}
		case 1:

			IntentJob intentJob = (IntentJob) this.target;
			Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentJob.intent.getAction() + " finishing.");
			intentJob.completion.complete(null);
			return;
		case 2:

			androidx.activity.m_2 pending = (androidx.activity.m_2) this.target;
			Runnable runnable = pending.k;
			if(runnable != null) {
				runnable.run();
				// Cleared after running, so each runnable that is set runs at most once.
				pending.k = null;
			}
			return;
		case 3:

			androidx.activity.p_2.b((androidx.activity.p_2) this.target);
			return;
		case 4:

			loadEmojiMetadata();
			return;
		case 5:

			androidx.fragment.app.w_2 fragment = (androidx.fragment.app.w_2) this.target;
			fragment.Y.n.d(fragment.m);
			fragment.m = null;
			return;
		case 6:

			Iterator iterator = ((androidx.fragment.app.n0_2) this.target).n.iterator();
			if(iterator.hasNext()) {
				iterator.next().getClass();
				throw new ClassCastException();
			}
			return;
		case 7:

			androidx.lifecycle.b0_2 owner = (androidx.lifecycle.b0_2) this.target;
			androidx.lifecycle.t_2 registry = owner.o;
			// ON_PAUSE is dispatched only when k is zero, and ON_STOP also needs j to be zero and
			// l to be set, so no stop is sent before l has been set.
			if(owner.k == 0) {
				owner.l = true;
				registry.d(Lifecycle.Event.ON_PAUSE);
			}
			if(owner.j == 0 && owner.l) {
				registry.d(Lifecycle.Event.ON_STOP);
				owner.m = true;
			}
			return;
		case 8:

			return;
		case 9:

			DelayedAction delayedAction = (DelayedAction) this.target;
			Trigger trigger = delayedAction.trigger;
			if(trigger != null) {
				LifecycleState lifecycleState = (LifecycleState) trigger.target;
				// Fires only while the state is neither released nor cancelled; pending is cleared
				// in every case.
				if(!lifecycleState.released && !lifecycleState.cancelled) {
					trigger.fire();
				}
			}
			delayedAction.pending = null;
			return;
		case 10:

			((DeferredWork) this.target).execute();
			return;
		case 11:

			BackgroundService service = ((ServiceCallback) this.target).service;
			service.scheduler.post(new androidx.fragment.app.n(25, service));
			return;
		case 12:

			Toggle toggle = (Toggle) this.target;
			// Stays true only if it was already enabled and is not suppressed; this case never
			// turns a disabled toggle on.
			toggle.enabled = toggle.enabled && !toggle.suppressed;
			return;
		default:

			ResourceHolder holder = (ResourceHolder) this.target;
			((SerialRunner) holder.runner).submit(new DeferredTask(17, holder));
			return;
		}
	}
}
