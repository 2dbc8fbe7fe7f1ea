package com.ixvirio.app.classes.chat.repository.entity;

/**
 * One of the two messages sent when love is said: its server id and its text.
 */
public class SayLoveMessage {

    private long id;
    private String content;

    public void setId(long id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
