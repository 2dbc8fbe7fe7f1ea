package com.ixvirio.app.utils;

/**
 * Hands the log file's content to the listener that uploads it, on the log's worker thread, after
 * the writes posted before it.
 */
class LogUploadTask implements Runnable {

    private final LogFileUploadUtil.LogListener listener;

    LogUploadTask(LogFileUploadUtil.LogListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onLogReady(LogFileUploadUtil.readLogFile());
        }
    }
}
