package com.ixvirio.app.domain.executor;

import java.util.concurrent.Executor;

/**
 * Executor that runs the work of the use cases off the UI thread.
 */
public interface ThreadExecutor extends Executor {
}
