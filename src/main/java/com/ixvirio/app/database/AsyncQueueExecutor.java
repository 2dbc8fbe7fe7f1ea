package com.ixvirio.app.database;

import com.dorrotro.lib.log.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs queued work one piece after the other, in the order given, on one background thread of its
 * own. A piece that throws is logged, and the queue goes on.
 */
public class AsyncQueueExecutor {

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AsyncQueueExecutor");
        thread.setDaemon(true);
        return thread;
    });

    public void enqueue(final AsyncCallback callback) {
        mExecutor.execute(() -> {
            try {
                callback.call();
            } catch (Exception e) {
                LogUtil.e("AsyncQueueExecutor: {}", e.getMessage());
            }
        });
    }
}
