package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;

/**
 * An image of a forum item: its url and size in pixels.
 */
public class ImageEntity {

    @SerializedName("url")
    private String url;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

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
