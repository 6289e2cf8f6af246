/*
 * Holds two flags that callers read and write directly.
 */
package common;

public final class Toggle {
	public boolean enabled;
	public boolean suppressed;
}
