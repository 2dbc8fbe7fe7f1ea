package com.ixvirio.app.data.entity.friend;

import com.google.gson.annotations.SerializedName;

/**
 * A friend or a friend request, in short, as the server sends it.
 */
public class FriendSimpleInfoEntity {

    @SerializedName("friend_uid")
    private int friendUid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("from")
    private int from;
    @SerializedName("invite_time")
    private long inviteTime;

    public int getFriendUid() {
        return friendUid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFrom() {
        return from;
    }

    public long getInviteTime() {
        return inviteTime;
    }
}
