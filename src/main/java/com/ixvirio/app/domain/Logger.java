package com.ixvirio.app.domain;

/**
 * A line of the app's log: its text, its priority (route) and when it was written.
 */
public class Logger {

    private String message;
    private int priority;
    private long ts;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }
}
