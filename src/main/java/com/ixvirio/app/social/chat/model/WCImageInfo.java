package com.ixvirio.app.social.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One picture of a user's photo list. */
public class WCImageInfo implements Serializable {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
