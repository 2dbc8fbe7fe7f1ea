package com.ixvirio.app.utils;

/**
 * Writes one message to the log file, on the log's worker thread.
 */
class LogWriteTask implements Runnable {

    private final String message;

    LogWriteTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        // Depth 1 records this task's frame: the writer of the message is on another thread.
        LogFileUploadUtil.writeLogEntry(message, 1, false, null);
    }
}
