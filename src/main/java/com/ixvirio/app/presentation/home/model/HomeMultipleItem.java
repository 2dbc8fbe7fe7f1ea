package com.ixvirio.app.presentation.home.model;

public class HomeMultipleItem {
    private HomeDynamicModel.TrackList data;
    private int itemType;
    private int cache_ts;

    public HomeDynamicModel.TrackList getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getCache_ts() {
        return cache_ts;
    }

    public void setCache_ts(int cache_ts) {
        this.cache_ts = cache_ts;
    }
}
