/*
 * Five untyped fields serve one of two roles, depending on which constructor is used. In the
 * preferences form, topic operations are kept as strings in a deque. load fills that deque from a
 * separator-joined preference value, and MessagingTask type 0 writes it back under the same lock.
 * In the transport form, the fields instead hold a destination, an event name, a wire format, a
 * serializer and a dispatcher, which sendTopicOperation combines into an outgoing event.
 */
package messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import builders.DestinationBuilder;

import common.ResultCallback;

import dispatch.DefaultWorkScheduler;

import payload.Envelope;
import payload.Serializer;
import payload.Urgency;
import payload.WireFormat;

import transport.Destination;
import transport.Dispatcher;
import transport.EncodedData;
import transport.OutgoingEvent;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TopicOperationQueue {
	public final Object contents;
	public final Object context;
	public final String name;
	public final Object format;
	public final Object runtime;

	public TopicOperationQueue(Destination context, String name, WireFormat format, Serializer contents, Dispatcher runtime) {
		this.context = context;
		this.name = name;
		this.format = format;
		this.contents = contents;
		this.runtime = runtime;
	}

	/**
	 * Uses the fixed key "topic_operation_queue" and separator ","; sendTopicOperation needs the
	 * other constructor, because its casts fail on these values.
	 */
	public TopicOperationQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {

		contents = new ArrayDeque<String>();
		context = sharedPreferences;
		name = "topic_operation_queue";
		format = ",";
		runtime = executor;
	}

	public static TopicOperationQueue load(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {

		TopicOperationQueue topicOperationQueue = new TopicOperationQueue(sharedPreferences, executor);

		synchronized(topicOperationQueue.contents) {
			((ArrayDeque) topicOperationQueue.contents).clear();
			String stored = ((SharedPreferences) topicOperationQueue.context).getString(topicOperationQueue.name, "");
			// A stored value with no separator, such as "a", leaves the queue empty; only
			// separator-joined content is parsed.
			if(!TextUtils.isEmpty(stored) && stored.contains((String) topicOperationQueue.format)) {

				// Limit -1 keeps trailing empty pieces, so "a,b," gives a, b and an empty string,
				// and the loop below drops the empty one.
				String[] items = stored.split((String) topicOperationQueue.format, -1);
				if(items.length == 0) {
					Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
				}
				for(String item : items) {
					if(!TextUtils.isEmpty(item)) {
						((ArrayDeque) topicOperationQueue.contents).add(item);
					}
				}
			}
		}
		return topicOperationQueue;
	}

	public void sendTopicOperation(Envelope envelope) {
		ResultCallback callback = new ResultCallback(25);
		Dispatcher dispatcher = (Dispatcher) this.runtime;
		Destination destination = (Destination) this.context;
		Serializer serializer = (Serializer) this.contents;
		WireFormat wireFormat = (WireFormat) this.format;
		DestinationBuilder destinationBuilder = Destination.builder();
		destinationBuilder.setName(destination.name);
		// Copies the destination's name and extras but always sends with default priority.
		destinationBuilder.priority = Urgency.DEFAULT;
		destinationBuilder.extras = destination.extras;
		Destination prioritized = destinationBuilder.build();
		RecordBuilder recordBuilder = new RecordBuilder();
		recordBuilder.metadata = new HashMap<>();
		recordBuilder.eventMillis = dispatcher.wallClock.now();
		recordBuilder.uptimeMillis = dispatcher.uptimeClock.now();
		recordBuilder.name = name;
		// The envelope's content is serialized to bytes and wrapped with the wire format to form
		// the payload.
		recordBuilder.payload = new EncodedData(wireFormat, (byte[]) serializer.apply(envelope.content));
		recordBuilder.code = null;
		OutgoingEvent record = recordBuilder.build();
		DefaultWorkScheduler defaultScheduler = dispatcher.scheduler;
		// Hands the send to the scheduler's executor, together with the built destination, the
		// record and the callback.
		defaultScheduler.executor.execute(new SendTask(defaultScheduler, prioritized, callback, record));
	}
}
