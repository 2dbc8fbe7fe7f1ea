package com.ixvirio.app.domain.model.home.anniversary;

/**
 * A reminder's detail as the server keeps it.
 */
public class AnniversaryDetailModel {

    private long id;
    private String content;
    private int repeatType;
    private int calendarType;
    private long remindTs;
    private int del;
    private long createdTs;
    private long updatedTs;
    private int updatedUid;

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

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public long getUpdatedTs() {
        return updatedTs;
    }

    public void setUpdatedTs(long updatedTs) {
        this.updatedTs = updatedTs;
    }

    public int getUpdatedUid() {
        return updatedUid;
    }

    public void setUpdatedUid(int updatedUid) {
        this.updatedUid = updatedUid;
    }
}
