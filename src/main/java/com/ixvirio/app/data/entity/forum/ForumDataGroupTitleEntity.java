package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;

/**
 * The head of a group's topic list.
 */
public class ForumDataGroupTitleEntity extends ForumDataBaseEntity {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;
    @SerializedName("icon")
    private String icon;
    @SerializedName("rank_jump_url")
    private String rankJumpUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getRankJumpUrl() {
        return rankJumpUrl;
    }

    @Override
    public int getDataType() {
        return 0;
    }
}
