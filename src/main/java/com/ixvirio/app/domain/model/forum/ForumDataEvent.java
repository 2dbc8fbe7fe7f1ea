package com.ixvirio.app.domain.model.forum;

/**
 * An event in a forum list.
 */
public class ForumDataEvent extends ForumDataBase {

    private int id;
    private String title;
    private Image banner;
    private String clickUrl;
    private long startTs;
    private long endTs;
    private int totalCount;
    private long importTs;
    private ForumDataAuthor authorEntity;
    private ForumDataFrom from;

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

    public Image getBanner() {
        return banner;
    }

    public void setBanner(Image banner) {
        this.banner = banner;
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

    public long getImportTs() {
        return importTs;
    }

    public void setImportTs(long importTs) {
        this.importTs = importTs;
    }

    public ForumDataAuthor getAuthorEntity() {
        return authorEntity;
    }

    public void setAuthorEntity(ForumDataAuthor authorEntity) {
        this.authorEntity = authorEntity;
    }

    public ForumDataFrom getFrom() {
        return from;
    }

    public void setFrom(ForumDataFrom from) {
        this.from = from;
    }

    @Override
    public int getDataType() {
        return 9;
    }
}
