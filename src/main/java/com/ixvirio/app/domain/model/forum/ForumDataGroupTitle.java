package com.ixvirio.app.domain.model.forum;

/**
 * The head of a group's topic list.
 */
public class ForumDataGroupTitle extends ForumDataBase {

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
        return 0;
    }
}
