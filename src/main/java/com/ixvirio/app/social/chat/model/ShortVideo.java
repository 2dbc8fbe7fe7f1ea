package com.ixvirio.app.social.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A short video message: its uploaded url. */
public class ShortVideo implements Serializable {

    @SerializedName("url")
    private String url = "";

    public String getUrl() {
        return url;
    }
}
