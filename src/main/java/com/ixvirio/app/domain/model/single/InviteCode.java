package com.ixvirio.app.domain.model.single;

/**
 * The user's invite code and when it expires.
 */
public class InviteCode {

    private String code;
    private long expireTime;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
