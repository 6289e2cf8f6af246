/*
 * Keeps the type given at construction and the outcome passed to onResult, each call overwriting
 * the last.
 */
package common;

// A send's outcome: null means sent.
public final class ResultCallback {
	public final int type;
	public Exception outcome;

	public ResultCallback(int type) {
		this.type = type;
	}

	public final void onResult(Exception outcome) {
		this.outcome = outcome;
	}
}
