/*
 * Gson-mapped like response. The @SerializedName keys max_like_times, cur_like_times, remind_val
 * and friend_info fill the four fields. Plain getters and setters expose those fields.
 */
package com.ixvirio.app.data.entity.single;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.domain.model.single.FriendInfo;

public class LikeResponseEntity {

    /**
     * Keys absent from the JSON leave the Java defaults: 0 for the three counts and null for
     * friendInfo.
     */
    @SerializedName("max_like_times")
    private int maxLikeCount;
    @SerializedName("cur_like_times")
    private int curLikeCount;
    @SerializedName("remind_val")
    private int remindVal;
    @SerializedName("friend_info")
    private FriendInfo friendInfo;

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

    public void setRemindVal(int remindVal) {
        this.remindVal = remindVal;
    }

    /**
     * Null when the answer has no friend_info object.
     */
    public FriendInfo getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(FriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }
}
