package com.ixvirio.app.domain.model.account;

/**
 * The account's status as the server last synced it: the status, when the user was last active, the love count and the wealth grade.
 */
public class AccountStatusInfo {

    private int status;
    private long activeTime;
    private int loveNumber;
    private int wealthGrade;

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

    public int getLoveNumber() {
        return loveNumber;
    }

    public void setLoveNumber(int loveNumber) {
        this.loveNumber = loveNumber;
    }

    public int getWealthGrade() {
        return wealthGrade;
    }

    public void setWealthGrade(int wealthGrade) {
        this.wealthGrade = wealthGrade;
    }
}
