// Stand-in for the outside fragment manager: n is its saved-state part.
package androidx.fragment.app;

public final class v0_2 {
	public final x0_2 n = new x0_2();
}
