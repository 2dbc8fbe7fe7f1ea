package com.ixvirio.app.database;

/**
 * One piece of work of an {@link AsyncQueueExecutor}'s queue.
 */
public interface AsyncCallback {
    void call();
}
