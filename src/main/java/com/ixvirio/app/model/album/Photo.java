package com.ixvirio.app.model.album;

/**
 * A photo of the couple's album: its id, when it was added (seconds) and its address.
 */
public class Photo {
    private final int id;
    private final int timestamp;
    private final String url;

    public Photo(int id, int timestamp, String url) {
        this.id = id;
        this.timestamp = timestamp;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }
}
