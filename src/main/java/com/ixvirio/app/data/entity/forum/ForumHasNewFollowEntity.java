package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * Whether the users followed posted since the time asked about.
 */
public class ForumHasNewFollowEntity extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("has_new")
        private boolean hasNew;

        public boolean isHasNew() {
            return hasNew;
        }
    }
}
