/*
 * Pairs an Intent with a future for its handler to complete; tests expect it to complete with
 * null.
 */
package messaging;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

public final class IntentJob {
	public final Intent intent;
	public final CompletableFuture<Void> completion = new CompletableFuture<>();

	public IntentJob(Intent intent) {
		this.intent = intent;
	}
}
