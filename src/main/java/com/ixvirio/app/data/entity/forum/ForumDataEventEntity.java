package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;

/**
 * An event in a forum list.
 */
public class ForumDataEventEntity extends ForumDataBaseEntity {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("banner")
    private ImageEntity banner;
    @SerializedName("click_url")
    private String clickUrl;
    @SerializedName("start_ts")
    private long startTs;
    @SerializedName("end_ts")
    private long endTs;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("import_ts")
    private long importTs;
    @SerializedName("author")
    private AuthorEntity authorEntity;
    @SerializedName("from")
    private ForumDataFromEntity from;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ImageEntity getBanner() {
        return banner;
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

    public long getImportTs() {
        return importTs;
    }

    public AuthorEntity getAuthorEntity() {
        return authorEntity;
    }

    public ForumDataFromEntity getFrom() {
        return from;
    }

    @Override
    public int getDataType() {
        return 9;
    }
}
