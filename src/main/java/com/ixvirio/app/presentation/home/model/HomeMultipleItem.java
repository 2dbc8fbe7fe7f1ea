package com.ixvirio.app.presentation.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeMultipleItem implements MultiItemEntity {
    private HomeDynamicModel.TrackList data;
    private int itemType;
    private int cache_ts;

    public HomeMultipleItem(int itemType, HomeDynamicModel.TrackList data) {
        this.itemType = itemType;
        this.data = data;
    }

    public HomeDynamicModel.TrackList getData() {
        return data;
    }

    @Override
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
