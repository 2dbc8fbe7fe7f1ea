package com.ixvirio.app.data.entity.anniversary;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

import java.util.List;

/**
 * The anniversaries, and when the server last changed the backgrounds they may take.
 */
public class AnniversaryListResponseEntity extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("anniversary")
        private List<AnniversaryEntity> anniversary;
        @SerializedName("background_update_ts")
        private long backgroundUpdateTs;

        public List<AnniversaryEntity> getAnniversary() {
            return anniversary;
        }

        public long getBackgroundUpdateTs() {
            return backgroundUpdateTs;
        }
    }
}
