package com.ixvirio.app.domain.model.forum.topicrecommend;

import com.google.gson.annotations.SerializedName;

/**
 * A topic recommended beside a forum topic.
 */
public class ForumTopicRecommend {

    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("gender")
    private int gender;
    @SerializedName("replies_count")
    private int repliesCount;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getGender() {
        return gender;
    }

    public int getRepliesCount() {
        return repliesCount;
    }
}
