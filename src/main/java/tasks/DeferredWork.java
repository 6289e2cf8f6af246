/*
 * A single no-argument action; tests expect type 10 tasks to call execute.
 */
package tasks;

public interface DeferredWork {
	void execute();
}
