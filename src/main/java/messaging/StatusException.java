/*
 * Checked exception built from a message and an optional cause, or from a Status as s.j, ": ",
 * then s.k or an empty string.
 */
package messaging;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(Status s) {
        super(s.j + ": " + (s.k == null ? "" : s.k));
    }

    public StatusException(String s) {
        super(s);
    }

    public StatusException(String string, Throwable throwable) {
        super(string, throwable);
    }
}
