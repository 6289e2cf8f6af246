/*
 * Two mutable flags; tests set cancelled to keep a delayed trigger from firing.
 */
package state;

public final class LifecycleState {
	public boolean released;
	public boolean cancelled;
}
