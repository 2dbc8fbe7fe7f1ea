package com.ixvirio.app.domain.executor;

import rx.Scheduler;

/**
 * The thread on which a use case delivers its results (the UI thread in the app).
 */
public interface PostExecutionThread {

    Scheduler getScheduler();
}
