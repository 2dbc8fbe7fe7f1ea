package com.ixvirio.app.domain.exception;

/**
 * The error of a call the server refused.
 */
public class ApiErrorEvent implements ErrorEvent {

    private final Throwable throwable;

    public ApiErrorEvent(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public Throwable getThrowable() {
        return throwable;
    }
}
