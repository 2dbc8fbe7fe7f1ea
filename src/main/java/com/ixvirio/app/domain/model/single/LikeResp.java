/*
 * Carries a like action's counters (maximum, current and a remind value) together with a
 * ContactsModel stored under the name friendInfo. It has only plain accessors and no logic.
 */
package com.ixvirio.app.domain.model.single;

public class LikeResp {
    private int maxLikeCount;
    private int curLikeCount;
    private int remindVal;
    private ContactsModel friendInfo;

    public int getMaxLikeCount() {
        return maxLikeCount;
    }

    public void setMaxLikeCount(int maxLikeCount) {
        this.maxLikeCount = maxLikeCount;
    }

    public int getCurLikeCount() {
        return curLikeCount;
    }

    public void setCurLikeCount(int curLikeCount) {
        this.curLikeCount = curLikeCount;
    }

    public int getRemindVal() {
        return remindVal;
    }

    public void setRemindVal(int mRemindVal) {
        this.remindVal = mRemindVal;
    }

    public ContactsModel getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(ContactsModel friendInfo) {
        this.friendInfo = friendInfo;
    }
}
