/*
 * Receives either the loaded ResourceHolder or the Throwable that ended the load.
 */
package callbacks;

import messaging.ResourceHolder;

public interface LoadCallback {
	void onLoaded(ResourceHolder holder);

	void onFailed(Throwable throwable);
}
