package com.ixvirio.app.domain.exception;

/**
 * An error that a use case passes on to its presenter.
 */
public interface ErrorEvent {
    Throwable getThrowable();
}
