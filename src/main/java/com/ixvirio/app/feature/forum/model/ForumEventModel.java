package com.ixvirio.app.feature.forum.model;

import com.ixvirio.app.common.model.ImageInfoModel;

/**
 * An event of the event list.
 */
public class ForumEventModel {
    private int id;
    private String title;
    private String clickUrl;
    private long startTs;
    private long endTs;
    private int totalCount;
    private ImageInfoModel banner;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public long getStartTs() {
        return startTs;
    }

    public void setStartTs(long startTs) {
        this.startTs = startTs;
    }

    public long getEndTs() {
        return endTs;
    }

    public void setEndTs(long endTs) {
        this.endTs = endTs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ImageInfoModel getBanner() {
        return banner;
    }

    public void setBanner(ImageInfoModel banner) {
        this.banner = banner;
    }
}
