// Stand-in for the outside lifecycle owner: counts j started, k resumed; l, m pause, stop sent.
package androidx.lifecycle;

public final class b0_2 {
	public int j;
	public int k;
	public boolean l;
	public boolean m;
	public final t_2 o = new t_2();
}
