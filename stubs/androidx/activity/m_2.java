// Stand-in for the outside holder of a pending Runnable.
package androidx.activity;

public final class m_2 {
	public Runnable k;
}
