package com.ixvirio.app.data.entity.face;

import com.google.gson.annotations.SerializedName;

/**
 * A face (sticker) the user collected, as the server lists it.
 */
public class FaceCollectionEntity {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
