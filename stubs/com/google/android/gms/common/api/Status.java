// Stand-in for the outside status class: a code and a message.
package com.google.android.gms.common.api;

public final class Status {
	public final int j;
	public final String k;

	/**
	 * Only stores the two values, while the Play services Status also exposes them through
	 * getStatusCode and getStatusMessage.
	 */
	public Status(int code, String message) {
		j = code;
		k = message;
	}
}
