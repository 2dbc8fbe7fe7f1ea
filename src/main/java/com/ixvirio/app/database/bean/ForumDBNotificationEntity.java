package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A forum notification kept on the device: its ids and type, the private notification it links, when it came, its texts and the content it points at, and its author (by user id).
 */
@Entity
public class ForumDBNotificationEntity {

    @Id(autoincrement = true)
    private Long id;
    private int notiId;
    private int notiType;
    private int linkPrivateNotiId;
    private long createdTs;
    private String notiInfo;
    private int outerId;
    private int outerType;
    private String remark;
    private String sourceInfo;
    private String url;
    private int userId;

    @Generated
    public ForumDBNotificationEntity(Long id, int notiId, int notiType, int linkPrivateNotiId, long createdTs, String notiInfo, int outerId, int outerType, String remark, String sourceInfo, String url, int userId) {
        this.id = id;
        this.notiId = notiId;
        this.notiType = notiType;
        this.linkPrivateNotiId = linkPrivateNotiId;
        this.createdTs = createdTs;
        this.notiInfo = notiInfo;
        this.outerId = outerId;
        this.outerType = outerType;
        this.remark = remark;
        this.sourceInfo = sourceInfo;
        this.url = url;
        this.userId = userId;
    }

    @Generated
    public ForumDBNotificationEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNotiId() {
        return this.notiId;
    }

    public void setNotiId(int notiId) {
        this.notiId = notiId;
    }

    public int getNotiType() {
        return this.notiType;
    }

    public void setNotiType(int notiType) {
        this.notiType = notiType;
    }

    public int getLinkPrivateNotiId() {
        return this.linkPrivateNotiId;
    }

    public void setLinkPrivateNotiId(int linkPrivateNotiId) {
        this.linkPrivateNotiId = linkPrivateNotiId;
    }

    public long getCreatedTs() {
        return this.createdTs;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public String getNotiInfo() {
        return this.notiInfo;
    }

    public void setNotiInfo(String notiInfo) {
        this.notiInfo = notiInfo;
    }

    public int getOuterId() {
        return this.outerId;
    }

    public void setOuterId(int outerId) {
        this.outerId = outerId;
    }

    public int getOuterType() {
        return this.outerType;
    }

    public void setOuterType(int outerType) {
        this.outerType = outerType;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSourceInfo() {
        return this.sourceInfo;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The author of the notification. A notification read from the database holds only the
     * author's user id (the database layer fills in the rest from the authors' table).
     */
    @Transient
    private ForumDBAuthorEntity forumDBAuthorEntity;

    public ForumDBAuthorEntity getForumDBAuthorEntity() {
        if (forumDBAuthorEntity != null && (forumDBAuthorEntity.getUserId() == null ? 0 : forumDBAuthorEntity.getUserId().intValue()) != userId) {
            forumDBAuthorEntity = null;
        }
        if (forumDBAuthorEntity == null && userId > 0) {
            forumDBAuthorEntity = new ForumDBAuthorEntity();
            forumDBAuthorEntity.setUserId((long) userId);
        }
        return forumDBAuthorEntity;
    }

    public void setForumDBAuthorEntity(ForumDBAuthorEntity forumDBAuthorEntity) {
        this.forumDBAuthorEntity = forumDBAuthorEntity;
        if (forumDBAuthorEntity != null) {
            this.userId = forumDBAuthorEntity.getUserId() == null ? 0 : forumDBAuthorEntity.getUserId().intValue();
        }
    }
}
