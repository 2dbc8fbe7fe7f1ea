package com.ixvirio.app.feature.forum.model;

/**
 * A notification row: who, what and where it leads.
 */
public class ForumDataNotificationModel extends ForumDataBaseModel {
    private int id;
    private String url;
    private String remark;
    private int outerId;
    private int outerType;
    private ForumDataAuthorModel author;
    private long createdTs;
    private String notiInfo;
    private int notiType;
    private String sourceInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOuterId() {
        return outerId;
    }

    public void setOuterId(int outerId) {
        this.outerId = outerId;
    }

    public int getOuterType() {
        return outerType;
    }

    public void setOuterType(int outerType) {
        this.outerType = outerType;
    }

    public ForumDataAuthorModel getAuthor() {
        return author;
    }

    public void setAuthor(ForumDataAuthorModel author) {
        this.author = author;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public String getNotiInfo() {
        return notiInfo;
    }

    public void setNotiInfo(String notiInfo) {
        this.notiInfo = notiInfo;
    }

    public int getNotiType() {
        return notiType;
    }

    public void setNotiType(int notiType) {
        this.notiType = notiType;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_NOTIFICATION;
    }
}
