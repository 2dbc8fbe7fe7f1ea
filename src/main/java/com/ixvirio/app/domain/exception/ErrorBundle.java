package com.ixvirio.app.domain.exception;

/**
 * An error handed from a use case to the screen that shows it.
 */
public interface ErrorBundle {

    Exception getException();

    String getErrorMessage();
}
