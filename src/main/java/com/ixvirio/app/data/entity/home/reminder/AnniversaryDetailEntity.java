package com.ixvirio.app.data.entity.home.reminder;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * One reminder (anniversary) as the server keeps it, under data.
 */
public class AnniversaryDetailEntity extends BaseEntity {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        @SerializedName("id")
        private long id;
        @SerializedName("content")
        private String content;
        @SerializedName("type")
        private int type;
        @SerializedName("repeat_type")
        private int repeatType;
        @SerializedName("calendar_type")
        private int calendarType;
        @SerializedName("remind_ts")
        private long remindTs;
        @SerializedName("background_url")
        private String backgroundUrl;
        @SerializedName("remain_day")
        private int remain_day;
        @SerializedName("del")
        private int del;
        @SerializedName("created_ts")
        private long createdTs;
        @SerializedName("updated_ts")
        private long updatedTs;
        @SerializedName("updated_uid")
        private int updatedUid;

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public int getRepeatType() {
            return repeatType;
        }

        public int getCalendarType() {
            return calendarType;
        }

        public long getRemindTs() {
            return remindTs;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public int getRemain_day() {
            return remain_day;
        }

        public int getDel() {
            return del;
        }

        public long getCreatedTs() {
            return createdTs;
        }

        public long getUpdatedTs() {
            return updatedTs;
        }

        public int getUpdatedUid() {
            return updatedUid;
        }
    }
}
