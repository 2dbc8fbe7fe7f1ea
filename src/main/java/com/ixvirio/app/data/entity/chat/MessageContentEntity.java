package com.ixvirio.app.data.entity.chat;

/**
 * The JSON that a chat message's data carries: its type ("text", "image", "voice"...) and its
 * content, plain text or the media's JSON.
 */
public class MessageContentEntity {
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
