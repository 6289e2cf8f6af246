// Stand-in for the outside lifecycle registry: d moves it to the event, kept as its state.
package androidx.lifecycle;

public final class t_2 {
	public l_2 state;

	public final void d(l_2 event) {
		state = event;
	}
}
