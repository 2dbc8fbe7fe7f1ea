package com.ixvirio.app.data.entity.diary;

import com.google.gson.annotations.SerializedName;

/**
 * An image of a diary entry, as kept in the entry's ext_info image_list: its url and size.
 */
public class ImageEntity {

    @SerializedName("url")
    private String url;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    public ImageEntity(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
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
