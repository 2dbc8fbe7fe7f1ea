package com.dorrotro.common.db.entity;

/**
 * A line of the app's log kept for feedback (table log).
 */
public class LogData {

    private long id;
    private String message;
    private long time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
