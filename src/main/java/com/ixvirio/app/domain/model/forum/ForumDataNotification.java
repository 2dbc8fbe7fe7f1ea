package com.ixvirio.app.domain.model.forum;

/**
 * A forum notification.
 */
public class ForumDataNotification extends ForumDataBase {

    private int id;
    private int notiType;
    private String notiInfo;
    private String sourceInfo;
    private String remark;
    private String url;
    private int outerId;
    private int outerType;
    private long createdTs;
    private ForumDataAuthor authorEntity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNotiType() {
        return notiType;
    }

    public void setNotiType(int notiType) {
        this.notiType = notiType;
    }

    public String getNotiInfo() {
        return notiInfo;
    }

    public void setNotiInfo(String notiInfo) {
        this.notiInfo = notiInfo;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public long getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public ForumDataAuthor getAuthorEntity() {
        return authorEntity;
    }

    public void setAuthorEntity(ForumDataAuthor authorEntity) {
        this.authorEntity = authorEntity;
    }

    @Override
    public int getDataType() {
        return 10;
    }
}
