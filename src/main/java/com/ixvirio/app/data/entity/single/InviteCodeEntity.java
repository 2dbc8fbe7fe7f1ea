package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;

/**
 * The user's invite code and when it expires, as the server sends it.
 */
public class InviteCodeEntity {

    @SerializedName("invite_code")
    private String inviteCode;
    @SerializedName("expire_time")
    private long expireTime;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
