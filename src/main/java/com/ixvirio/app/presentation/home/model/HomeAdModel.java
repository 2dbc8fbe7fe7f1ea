package com.ixvirio.app.presentation.home.model;


public class HomeAdModel {
    private int index;
    private int poistion;
    private int platform;
    private int showType;
    private String unitid;
    private int cache_ts;
    private Object adData;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPoistion(int poistion) {
        this.poistion = poistion;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public void setCache_ts(int cache_ts) {
        this.cache_ts = cache_ts;
    }

    public String getUnitid() {
        return unitid;
    }

    public Object getAdData() {
        return adData;
    }

    public int getPoistion() {
        return poistion;
    }

    public int getPlatform() {
        return platform;
    }

    public int getCache_ts() {
        return cache_ts;
    }

    public void setAdData(Object adData) {
        this.adData = adData;
    }
}
