package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.ImageInfoEntity;

/**
 * A forum event of the event list.
 */
public class ForumEventEntity {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("click_url")
    private String clickUrl;
    @SerializedName("start_ts")
    private long startTs;
    @SerializedName("end_ts")
    private long endTs;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("banner")
    private ImageInfoEntity banner;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public long getStartTs() {
        return startTs;
    }

    public long getEndTs() {
        return endTs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ImageInfoEntity getBanner() {
        return banner;
    }
}
