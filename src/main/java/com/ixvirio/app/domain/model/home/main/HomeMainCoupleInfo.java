package com.ixvirio.app.domain.model.home.main;

import java.util.List;

/**
 * The couple's home card: its header and footer, the counts of messages, photos, anniversaries, diary entries and distance, its items, and when it was last updated.
 */
public class HomeMainCoupleInfo {

    private long lastUpdateTs;
    private int messageCount;
    private int photoCount;
    private int anniversaryCount;
    private int dairyCount;
    private int distanceCount;
    private String header;
    private List<HomeMainCoupleItemInfo> coupleItemInfoList;
    private String footer;

    public long getLastUpdateTs() {
        return lastUpdateTs;
    }

    public void setLastUpdateTs(long lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getAnniversaryCount() {
        return anniversaryCount;
    }

    public void setAnniversaryCount(int anniversaryCount) {
        this.anniversaryCount = anniversaryCount;
    }

    public int getDairyCount() {
        return dairyCount;
    }

    public void setDairyCount(int dairyCount) {
        this.dairyCount = dairyCount;
    }

    public int getDistanceCount() {
        return distanceCount;
    }

    public void setDistanceCount(int distanceCount) {
        this.distanceCount = distanceCount;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public List<HomeMainCoupleItemInfo> getCoupleItemInfoList() {
        return coupleItemInfoList;
    }

    public void setCoupleItemInfoList(List<HomeMainCoupleItemInfo> coupleItemInfoList) {
        this.coupleItemInfoList = coupleItemInfoList;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
