// Stand-in for Fast Android Networking (not served by any registry): does real HTTP GETs;
// only the members this app calls.
package com.androidnetworking.error;

public class ANError extends Exception {
    private static final long serialVersionUID = 1L;

    private final int errorCode;

    /** A failure without an HTTP answer (connection, timeout, I/O). */
    public ANError(Throwable cause) {
        super(cause);
        this.errorCode = 0;
    }

    /** An HTTP answer that is not 2xx. */
    public ANError(int errorCode) {
        super("HTTP " + errorCode);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ANError{errorCode=" + errorCode + ", message=" + getMessage() + "}";
    }
}
