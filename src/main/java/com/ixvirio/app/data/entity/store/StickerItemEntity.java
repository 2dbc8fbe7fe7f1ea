package com.ixvirio.app.data.entity.store;

import com.google.gson.annotations.SerializedName;

/**
 * One sticker of a store pack, as the server lists it.
 */
public class StickerItemEntity {

    @SerializedName("id")
    private int id;
    @SerializedName("sticker_id")
    private int stickerId;
    @SerializedName("rank")
    private int rank;
    @SerializedName("url")
    private String url;

    public int getId() {
        return id;
    }

    public int getStickerId() {
        return stickerId;
    }

    public int getRank() {
        return rank;
    }

    public String getUrl() {
        return url;
    }
}
