package com.ixvirio.app.data.entity.friend;

import com.google.gson.annotations.SerializedName;

/**
 * The last message with a friend, as the friend list carries it.
 */
public class MessageInfoEntity {

    @SerializedName("group_id")
    private long groupId;
    @SerializedName("seq")
    private long seq;
    @SerializedName("nts")
    private long nts;
    @SerializedName("send_id")
    private long sendId;
    @SerializedName("push_uri")
    private String pushUri;
    @SerializedName("data")
    private String data;

    public long getGroupId() {
        return groupId;
    }

    public long getSeq() {
        return seq;
    }

    public long getNts() {
        return nts;
    }

    public long getSendId() {
        return sendId;
    }

    public String getPushUri() {
        return pushUri;
    }

    public String getData() {
        return data;
    }
}
