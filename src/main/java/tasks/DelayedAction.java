/*
 * Holds a trigger and an untyped pending slot that tests expect to be cleared after a run.
 */
package tasks;

import helpers.Trigger;

public final class DelayedAction {
	public Trigger trigger;

	public Object pending;
}
