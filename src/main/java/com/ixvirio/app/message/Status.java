package com.ixvirio.app.message;

import java.io.Serializable;

/**
 * One of the user's saved status lines: its row id in the status table (0 until stored) and its text.
 * Two statuses are the same when both match, so one handed through a Bundle still finds itself in the list.
 */
public class Status implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private final String content;

    public Status(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Status)) return false;
        Status other = (Status) o;
        return id == other.id && content.equals(other.content);
    }

    @Override
    public int hashCode() {
        return 31 * id + content.hashCode();
    }
}
