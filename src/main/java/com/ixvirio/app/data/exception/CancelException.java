package com.ixvirio.app.data.exception;

/**
 * The user cancelled, e.g. a third-party sign-in: no failure to report.
 */
public class CancelException extends Exception {

    public CancelException(String message) {
        super(message);
    }

    public CancelException(String message, Throwable cause) {
        super(message, cause);
    }
}
