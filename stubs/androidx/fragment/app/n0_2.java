// Stand-in for the outside class that holds a collection n.
package androidx.fragment.app;

import java.util.ArrayList;

public final class n0_2 {
	public final ArrayList<Object> n = new ArrayList<>();
}
