package com.ixvirio.app.data.entity.album;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Photos posted together, with their words (feeling) and time in seconds, as the server sends
 * them.
 */
public class AlbumGroupEntity {

    @SerializedName("group_id")
    private long groupId;

    @SerializedName("feeling")
    private String feeling;

    @SerializedName("created_ts")
    private long createdTs;

    @SerializedName("images")
    private ArrayList<AlbumImageEntity> albumImageEntity;

    public long getGroupId() {
        return groupId;
    }

    public String getFeeling() {
        return feeling;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public ArrayList<AlbumImageEntity> getAlbumImageEntity() {
        return albumImageEntity;
    }
}
