/*
 * Supplies a time in milliseconds; Dispatcher binds it to wall and uptime sources.
 */
package transport;

public interface Clock {
	long now();
}
