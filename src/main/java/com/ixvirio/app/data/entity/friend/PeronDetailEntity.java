/*
 * Gson-bound person detail holding a friend flag, a from code and a nested SingleInfoEntity, whose
 * username and user id it passes through directly.
 */
package com.ixvirio.app.data.entity.friend;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.domain.model.single.SingleInfoEntity;

public class PeronDetailEntity {

    @SerializedName("is_friend")
    private boolean isFriend;

    @SerializedName("from")
    private int from = -1;


    @SerializedName("person_info")
    private SingleInfoEntity personInfo;

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Both pass-through getters need personInfo to be set; with it null they throw
     * NullPointerException.
     */
    public String getUsername() {
        return personInfo.getUsername();
    }

    public int getFriendUid() {
        return personInfo.getUserId();
    }

    public SingleInfoEntity getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(SingleInfoEntity singleCardInfo) {
        personInfo = singleCardInfo;
    }
}
