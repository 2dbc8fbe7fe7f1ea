package com.ixvirio.app.domain.model.home.anniversary;

/**
 * An anniversary as its detail page shows it.
 */
public class AnniversaryDetailData {

    private long id;
    private String content;
    private int type;
    private int repeatType;
    private int calendarType;
    private long remindTs;
    private String backgroundUrl;
    private int remain_day;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public int getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(int calendarType) {
        this.calendarType = calendarType;
    }

    public long getRemindTs() {
        return remindTs;
    }

    public void setRemindTs(long remindTs) {
        this.remindTs = remindTs;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public int getRemain_day() {
        return remain_day;
    }

    public void setRemain_day(int remain_day) {
        this.remain_day = remain_day;
    }
}
