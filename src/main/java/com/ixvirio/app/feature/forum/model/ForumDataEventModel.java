package com.ixvirio.app.feature.forum.model;

/**
 * An event row of a forum list.
 */
public class ForumDataEventModel extends ForumDataBaseModel {
    private int id;
    private String clickUrl;
    private String title;
    private long importTs;
    private ForumDataAuthorModel authorModel;
    private ImageModel banner;
    private long endTs;
    private ForumDataFromModel from;
    private long startTs;
    private int totalCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getImportTs() {
        return importTs;
    }

    public void setImportTs(long importTs) {
        this.importTs = importTs;
    }

    public ForumDataAuthorModel getAuthorModel() {
        return authorModel;
    }

    public void setAuthorModel(ForumDataAuthorModel authorModel) {
        this.authorModel = authorModel;
    }

    public ImageModel getBanner() {
        return banner;
    }

    public void setBanner(ImageModel banner) {
        this.banner = banner;
    }

    public long getEndTs() {
        return endTs;
    }

    public void setEndTs(long endTs) {
        this.endTs = endTs;
    }

    public ForumDataFromModel getFrom() {
        return from;
    }

    public void setFrom(ForumDataFromModel from) {
        this.from = from;
    }

    public long getStartTs() {
        return startTs;
    }

    public void setStartTs(long startTs) {
        this.startTs = startTs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_EVENT;
    }
}
