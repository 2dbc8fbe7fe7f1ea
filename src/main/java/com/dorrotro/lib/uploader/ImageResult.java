package com.dorrotro.lib.uploader;

/**
 * An uploaded image: its key on the server, its address and size.
 */
public class ImageResult {
    private String key;
    private String url;
    private int width;
    private int height;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
