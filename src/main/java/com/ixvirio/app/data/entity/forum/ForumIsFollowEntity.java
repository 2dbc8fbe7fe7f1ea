package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * Whether the user follows another forum user.
 */
public class ForumIsFollowEntity extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("is_followed")
        private boolean isFollowed;

        public boolean isIsFollowed() {
            return isFollowed;
        }
    }
}
