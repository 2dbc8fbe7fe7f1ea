package com.ixvirio.app.domain.model.forum;

/**
 * What is new in the forum: unread notifications, new events, new topics of the users followed.
 */
public class NotifyInfo {

    private int newMsgCount;
    private boolean eventHasNew;
    private boolean followHasNew;

    public int getNewMsgCount() {
        return newMsgCount;
    }

    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }

    public boolean isEventHasNew() {
        return eventHasNew;
    }

    public void setEventHasNew(boolean eventHasNew) {
        this.eventHasNew = eventHasNew;
    }

    public boolean isFollowHasNew() {
        return followHasNew;
    }

    public void setFollowHasNew(boolean followHasNew) {
        this.followHasNew = followHasNew;
    }
}
