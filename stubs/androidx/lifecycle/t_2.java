// Stand-in for the outside lifecycle registry: d moves it to the event, kept as its state.
package androidx.lifecycle;

public final class t_2 {
	public Lifecycle.Event state;

	public final void d(Lifecycle.Event event) {
		state = event;
	}
}
