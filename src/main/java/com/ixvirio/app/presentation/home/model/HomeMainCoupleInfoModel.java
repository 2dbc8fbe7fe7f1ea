package com.ixvirio.app.presentation.home.model;

import java.util.List;

import java.util.List;

public class HomeMainCoupleInfoModel {
    private String loverId;
    private String uid;
    private String loverName;
    private String myName;
    private String myAvatar;
    private String loverAvatar;
    private long lovingTime;
    private String couplePhotoUrl;
    private String footer;
    private String header;
    private List<HomeMainCoupleItemInfoModel> homeMainCoupleItemInfoModelList;
    private int dairyCount;
    private int anniversaryCount;
    private int photoCount;

    public void setLoverId(String loverId) {
        this.loverId = loverId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLoverName(String loverName) {
        this.loverName = loverName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public void setMyAvatar(String myAvatar) {
        this.myAvatar = myAvatar;
    }

    public void setLoverAvatar(String loverAvatar) {
        this.loverAvatar = loverAvatar;
    }

    public void setLovingTime(long lovingTime) {
        this.lovingTime = lovingTime;
    }

    public void setCouplePhotoUrl(String couplePhotoUrl) {
        this.couplePhotoUrl = couplePhotoUrl;
    }

    public long getLovingTime() {
        return lovingTime;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeader() {
        return header;
    }

    public List<HomeMainCoupleItemInfoModel> getHomeMainCoupleItemInfoModelList() {
        return homeMainCoupleItemInfoModelList;
    }

    public String getCouplePhotoUrl() {
        return couplePhotoUrl;
    }

    public int getDairyCount() {
        return dairyCount;
    }

    public int getAnniversaryCount() {
        return anniversaryCount;
    }

    public int getPhotoCount() {
        return photoCount;
    }
    private long lastUpdateTs;
    private int messageCount;
    private int distanceCount;

    public void setHomeMainCoupleItemInfoModelList(List<HomeMainCoupleItemInfoModel> homeMainCoupleItemInfoModelList) {
        this.homeMainCoupleItemInfoModelList = homeMainCoupleItemInfoModelList;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setLastUpdateTs(long lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setAnniversaryCount(int anniversaryCount) {
        this.anniversaryCount = anniversaryCount;
    }

    public void setDairyCount(int dairyCount) {
        this.dairyCount = dairyCount;
    }

    public void setDistanceCount(int distanceCount) {
        this.distanceCount = distanceCount;
    }
}
