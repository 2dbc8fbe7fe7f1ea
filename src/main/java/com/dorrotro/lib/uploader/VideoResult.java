package com.dorrotro.lib.uploader;

/**
 * An uploaded video: its key on the server and its address.
 */
public class VideoResult {
    private String key;
    private String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
