package com.ixvirio.app.feature.forum.model;

/**
 * A forum group in the group picker.
 */
public class ForumGroupModel {
    private int id;
    private String name;
    private String description;
    private int dailyTopicCount;
    private String latestTopicTitle;
    private String iconUrl;
    private boolean selected;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDailyTopicCount() {
        return dailyTopicCount;
    }

    public void setDailyTopicCount(int dailyTopicCount) {
        this.dailyTopicCount = dailyTopicCount;
    }

    public String getLatestTopicTitle() {
        return latestTopicTitle;
    }

    public void setLatestTopicTitle(String latestTopicTitle) {
        this.latestTopicTitle = latestTopicTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
