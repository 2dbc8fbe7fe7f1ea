package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;

/**
 * A column (featured subject) of the forum's home.
 */
public class ForumDataColumnEntity extends ForumDataBaseEntity {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private ImageEntity image;
    @SerializedName("protocol")
    private String protocol;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ImageEntity getImage() {
        return image;
    }

    public String getProtocol() {
        return protocol;
    }

    @Override
    public int getDataType() {
        return 6;
    }
}
