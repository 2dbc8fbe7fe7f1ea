package com.dorrotro.common.account;

/**
 * The state of a paid feature for the user and the lover: its status and when it started (seconds).
 */
public class FunStatus {

    private String userStatus;
    private long userStartTs;
    private String loverStatus;
    private long loverStartTs;

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public long getUserStartTs() {
        return userStartTs;
    }

    public void setUserStartTs(long userStartTs) {
        this.userStartTs = userStartTs;
    }

    public String getLoverStatus() {
        return loverStatus;
    }

    public void setLoverStatus(String loverStatus) {
        this.loverStatus = loverStatus;
    }

    public long getLoverStartTs() {
        return loverStartTs;
    }

    public void setLoverStartTs(long loverStartTs) {
        this.loverStartTs = loverStartTs;
    }
}
