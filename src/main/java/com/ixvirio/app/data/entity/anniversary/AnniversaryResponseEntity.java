package com.ixvirio.app.data.entity.anniversary;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * The answer to adding an anniversary: the id the server gave it.
 */
public class AnniversaryResponseEntity extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("id")
        private long id;

        public long getId() {
            return id;
        }
    }
}
