package com.ixvirio.app.domain.model.single;

/**
 * Whether a user is online, and when the user was last active.
 */
public class UserStatus {

    private int uid;
    private int status;
    private long activeTime;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }
}
