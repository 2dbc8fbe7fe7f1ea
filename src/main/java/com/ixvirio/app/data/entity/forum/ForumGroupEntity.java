package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;

/**
 * A forum group of the group list.
 */
public class ForumGroupEntity {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("daily_topic_count")
    private int dailyTopicCount;
    @SerializedName("latest_topic_title")
    private String latestTopicTitle;
    @SerializedName("icon_url")
    private String iconUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getDailyTopicCount() {
        return dailyTopicCount;
    }

    public String getLatestTopicTitle() {
        return latestTopicTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
