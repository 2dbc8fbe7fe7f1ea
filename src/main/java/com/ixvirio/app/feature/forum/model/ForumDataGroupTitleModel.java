package com.ixvirio.app.feature.forum.model;

/**
 * The head of a group page: its name, description, icon and rank link.
 */
public class ForumDataGroupTitleModel extends ForumDataBaseModel {
    private int id;
    private String name;
    private String desc;
    private String icon;
    private String rankJumpUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRankJumpUrl() {
        return rankJumpUrl;
    }

    public void setRankJumpUrl(String rankJumpUrl) {
        this.rankJumpUrl = rankJumpUrl;
    }

    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_GROUP_TITLE;
    }
}
