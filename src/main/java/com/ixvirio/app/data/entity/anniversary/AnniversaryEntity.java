package com.ixvirio.app.data.entity.anniversary;

import com.google.gson.annotations.SerializedName;

/**
 * An anniversary as the server sends it.
 */
public class AnniversaryEntity {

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
}
