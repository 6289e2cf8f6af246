/*
 * Binds a Runnable to a target object; fire runs the action and never reads target.
 */
package helpers;

public final class Trigger {
	public final Object target;
	public final Runnable action;

	public Trigger(Object target, Runnable action) {
		this.target = target;
		this.action = action;
	}

	public final void fire() {
		action.run();
	}
}
