package com.ixvirio.app.data.entity.friend;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * Whether a user is online and when the user was last active, under data.
 */
public class UserStatusBundleEntity extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("status")
        public int status;

        @SerializedName("active_time")
        public long activeTime;
    }
}
