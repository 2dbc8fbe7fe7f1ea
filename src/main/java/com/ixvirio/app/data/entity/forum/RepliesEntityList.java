package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The data of a page of replies: under list for a topic's or an event's replies, under reply_list
 * for the replies a notification points to.
 */
public class RepliesEntityList {

    @SerializedName("list")
    private List<ForumRepliesEntity> list;

    @SerializedName("reply_list")
    private List<ForumRepliesEntity> replyList;

    public List<ForumRepliesEntity> getList() {
        return list;
    }

    public List<ForumRepliesEntity> getReplyList() {
        return replyList;
    }
}
