/*
 * Carries one forum notification mapped from JSON keys such as noti_info, author and source_info.
 * It identifies itself to ForumDataBaseEntity code through getDataType as type 10. Two fields,
 * notiType and linkPrivateNotiId, carry no key annotation and keep their defaults of 1 and 0
 * unless something sets them. The author is nested as an AuthorEntity, so its avatar and tag rules
 * apply here too.
 */
package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;

public class ForumDataNotificationEntity extends ForumDataBaseEntity {


    /**
     * 论坛通知类型
     */
    private int notiType = 1;

    /**
     * created_ts is stored as a long; time_str carries a separate text form that is not derived
     * from it in this class.
     */
    @SerializedName("created_ts")
    private long createdTs;

    @SerializedName("outer_id")
    private int outerId;

    @SerializedName("outer_type")
    private int outerType;

    @SerializedName("id")
    private int id;

    @SerializedName("remark")
    private String remark;

    @SerializedName("noti_info")
    private String notiInfo;

    @SerializedName("author")
    private AuthorEntity authorEntity;

    @SerializedName("source_info")
    private String sourceInfo;

    @SerializedName("url")
    private String url;

    @SerializedName("time_str")
    private String timeStr;

    /**
     * Stays 0 unless setLinkPrivateNotiId receives a non-null value.
     */
    private int linkPrivateNotiId = 0;

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public AuthorEntity getAuthorEntity() {
        return authorEntity;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public int getId() {
        return id;
    }

    public String getNotiInfo() {
        return notiInfo;
    }

    public int getOuterId() {
        return outerId;
    }

    public int getOuterType() {
        return outerType;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public int getNotiType() {
        return notiType;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    public void setNotiType(int notiType) {
        this.notiType = notiType;
    }

    public void setAuthorEntity(AuthorEntity authorEntity) {
        this.authorEntity = authorEntity;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotiInfo(String notiInfo) {
        this.notiInfo = notiInfo;
    }

    public void setOuterId(int outerId) {
        this.outerId = outerId;
    }

    public void setOuterType(int outerType) {
        this.outerType = outerType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public int getLinkPrivateNotiId() {
        return linkPrivateNotiId;
    }

    /**
     * Takes a boxed Integer so that a null argument can be ignored: the previous value, 0 at
     * first, is kept instead of failing on unboxing.
     */
    public void setLinkPrivateNotiId(Integer linkPrivateNotiId) {
        if (linkPrivateNotiId != null) {
            this.linkPrivateNotiId = linkPrivateNotiId;
        }
    }

    @Override
    public int getDataType() {
        // A fixed tag that sets this subclass apart from the topic entities here, which return 1
        // and 2.
        return 10;
    }
}
