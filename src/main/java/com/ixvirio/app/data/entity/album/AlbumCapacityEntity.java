package com.ixvirio.app.data.entity.album;

import com.google.gson.annotations.SerializedName;

/**
 * How much of the album is used.
 */
public class AlbumCapacityEntity {

    @SerializedName("used")
    private int used;

    public int getUsed() {
        return used;
    }
}
