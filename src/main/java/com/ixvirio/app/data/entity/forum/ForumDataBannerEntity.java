package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;

/**
 * A banner of the forum's home.
 */
public class ForumDataBannerEntity {

    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private ImageEntity image;
    @SerializedName("protocol")
    private String protocol;

    public int getId() {
        return id;
    }

    public ImageEntity getImage() {
        return image;
    }

    public String getProtocol() {
        return protocol;
    }
}
