package com.ixvirio.app.data.entity.account;

import com.google.gson.annotations.SerializedName;

/**
 * A token for uploading files to the image server, and when (seconds) the server will give a new
 * one.
 */
public class PhotoTokenEntity {

    @SerializedName("upload_token")
    private String uploadToken;

    @SerializedName("next_updated_at")
    private long nextUpdatedAt;

    public String getUploadToken() {
        return uploadToken;
    }

    public long getNextUpdatedAt() {
        return nextUpdatedAt;
    }
}
