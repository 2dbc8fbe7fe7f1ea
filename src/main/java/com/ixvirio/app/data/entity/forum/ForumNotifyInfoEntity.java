package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * What is new in the forum: unread notifications, new events, new topics of the users followed.
 */
public class ForumNotifyInfoEntity extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("new_msg_count")
        private int newMsgCount;
        @SerializedName("event_has_new")
        private boolean eventHasNew;
        @SerializedName("follow_has_new")
        private boolean followHasNew;

        public int getNewMsgCount() {
            return newMsgCount;
        }

        public boolean isEventHasNew() {
            return eventHasNew;
        }

        public boolean isFollowHasNew() {
            return followHasNew;
        }
    }
}
