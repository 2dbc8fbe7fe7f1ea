package com.ixvirio.app.data.entity.album;

import com.google.gson.annotations.SerializedName;

/**
 * A photo of an album group, as the server sends it.
 */
public class AlbumImageEntity {

    @SerializedName("id")
    private long id;
    @SerializedName("url")
    private String url;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    @SerializedName("size")
    private long size;
    @SerializedName("is_origin")
    private int isOrigin;

    public long getId() {
        return id;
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

    public long getSize() {
        return size;
    }

    public int getIsOrigin() {
        return isOrigin;
    }
}
