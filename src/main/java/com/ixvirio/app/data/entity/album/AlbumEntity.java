package com.ixvirio.app.data.entity.album;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of the album: its groups of photos, newest first, and how much of the album is used.
 */
public class AlbumEntity {

    @SerializedName("time_lines")
    private ArrayList<AlbumGroupEntity> timeLines;

    @SerializedName("used")
    private int used;

    public ArrayList<AlbumGroupEntity> getTimeLines() {
        return timeLines;
    }

    public int getUsed() {
        return used;
    }
}
