package com.ixvirio.app.data.entity.account;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * The account's status as the server keeps it, under data.
 */
public class AccountStatusBundleEntity extends BaseEntity {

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

        @SerializedName("love_number")
        public int loveNumber;

        @SerializedName("wealth_grade")
        public int wealthGrade;
    }
}
