/*
 * Wraps a BackgroundService for a task to reach; tests expect type 11 to stop it.
 */
package tasks;

public final class ServiceCallback {
	public final BackgroundService service;

	public ServiceCallback(BackgroundService service) {
		this.service = service;
	}
}
