package com.ixvirio.app.domain.model.account;

/**
 * The fun modes of the user and the lover and when each began.
 */
public class FunStatus {

    private int userStatus;
    private long userStartTs;
    private int loverStatus;
    private long loverStartTs;

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public long getUserStartTs() {
        return userStartTs;
    }

    public void setUserStartTs(long userStartTs) {
        this.userStartTs = userStartTs;
    }

    public int getLoverStatus() {
        return loverStatus;
    }

    public void setLoverStatus(int loverStatus) {
        this.loverStatus = loverStatus;
    }

    public long getLoverStartTs() {
        return loverStartTs;
    }

    public void setLoverStartTs(long loverStartTs) {
        this.loverStartTs = loverStartTs;
    }
}
