// Stand-in for the outside lifecycle events.
package androidx.lifecycle;

public enum l_2 {
	ON_PAUSE,
	ON_STOP
}
