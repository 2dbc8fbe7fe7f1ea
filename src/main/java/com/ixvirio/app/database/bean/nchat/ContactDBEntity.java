package com.ixvirio.app.database.bean.nchat;

import com.ixvirio.app.database.bean.ContactDBEntityDao;
import com.ixvirio.app.database.bean.DaoSession;
import com.ixvirio.app.database.bean.MessageDBEntityDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class ContactDBEntity {

    @Id
    private Long userId;
    private String name;
    private String avatar;
    private int type;
    private long lastTs;
    private long lastSeq;
    private long uploadReadSeq;
    private String groupId;//本地创建的groupId

    private long mId;//本地消息数据表ID 外键

    @ToOne(joinProperty = "mId")
    private MessageDBEntity messageDBEntity;

    private int unReadCount;

    private int status;

    private boolean hasLoadAllHistory;

    private boolean hasEmpty;

    private String location;

    private String remark;

    private boolean block;

    private boolean isTop;// 是否置顶

    private boolean is_vip;

    private boolean isFollow;

    private boolean beFollow;

    private int rid;//关系id

    private String partyStatus;

    private String appVer;

    private transient DaoSession daoSession;

    private transient ContactDBEntityDao myDao;

    private transient Long messageDBEntity__resolvedKey;

    @Generated(hash = 1504067160)
    public ContactDBEntity(Long userId, String name, String avatar, int type,
            long lastTs, long lastSeq, long uploadReadSeq, String groupId,
            long mId, int unReadCount, int status, boolean hasLoadAllHistory,
            boolean hasEmpty, String location, String remark, boolean block,
            boolean isTop, boolean is_vip, boolean isFollow, boolean beFollow,
            int rid, String partyStatus, String appVer) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.type = type;
        this.lastTs = lastTs;
        this.lastSeq = lastSeq;
        this.uploadReadSeq = uploadReadSeq;
        this.groupId = groupId;
        this.mId = mId;
        this.unReadCount = unReadCount;
        this.status = status;
        this.hasLoadAllHistory = hasLoadAllHistory;
        this.hasEmpty = hasEmpty;
        this.location = location;
        this.remark = remark;
        this.block = block;
        this.isTop = isTop;
        this.is_vip = is_vip;
        this.isFollow = isFollow;
        this.beFollow = beFollow;
        this.rid = rid;
        this.partyStatus = partyStatus;
        this.appVer = appVer;
    }

    @Generated(hash = 1425366154)
    public ContactDBEntity() {
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLastTs() {
        return lastTs;
    }

    public void setLastTs(long lastTs) {
        this.lastTs = lastTs;
    }

    public long getLastSeq() {
        return lastSeq;
    }

    public void setLastSeq(long lastSeq) {
        this.lastSeq = lastSeq;
    }

    public long getUploadReadSeq() {
        return uploadReadSeq;
    }

    public void setUploadReadSeq(long uploadReadSeq) {
        this.uploadReadSeq = uploadReadSeq;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getMId() {
        return this.mId;
    }

    public void setMId(long mId) {
        this.mId = mId;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getHasLoadAllHistory() {
        return hasLoadAllHistory;
    }

    public void setHasLoadAllHistory(boolean hasLoadAllHistory) {
        this.hasLoadAllHistory = hasLoadAllHistory;
    }

    public boolean getHasEmpty() {
        return hasEmpty;
    }

    public void setHasEmpty(boolean hasEmpty) {
        this.hasEmpty = hasEmpty;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean getBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isBeFollow() {
        return beFollow;
    }

    public void setBeFollow(boolean beFollow) {
        this.beFollow = beFollow;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 222653185)
    public MessageDBEntity getMessageDBEntity() {
        long __key = this.mId;
        if (messageDBEntity__resolvedKey == null
                || !messageDBEntity__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MessageDBEntityDao targetDao = daoSession.getMessageDBEntityDao();
            MessageDBEntity messageDBEntityNew = targetDao.load(__key);
            synchronized (this) {
                messageDBEntity = messageDBEntityNew;
                messageDBEntity__resolvedKey = __key;
            }
        }
        return messageDBEntity;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated(hash = 1794263919)
    public void setMessageDBEntity(@NotNull MessageDBEntity messageDBEntity) {
        if (messageDBEntity == null) {
            throw new DaoException(
                    "To-one property 'mId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.messageDBEntity = messageDBEntity;
            mId = messageDBEntity.getId();
            messageDBEntity__resolvedKey = mId;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated(hash = 630304699)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getContactDBEntityDao() : null;
    }

    @Override
    public String toString() {
        return "ContactDBEntity{" +
                "userId=" + userId +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", type=" + type +
                ", lastTs=" + lastTs +
                ", lastSeq=" + lastSeq +
                ", uploadReadSeq=" + uploadReadSeq +
                ", groupId='" + groupId + '\'' +
                ", mId=" + mId +
                ", unReadCount=" + unReadCount +
                ", status=" + status +
                ", hasLoadAllHistory=" + hasLoadAllHistory +
                ", hasEmpty=" + hasEmpty +
                ", location='" + location + '\'' +
                ", remark='" + remark + '\'' +
                ", block=" + block +
                ", isTop=" + isTop +
                ", is_vip=" + is_vip +
                ", isFollow=" + isFollow +
                ", beFollow=" + beFollow +
                ", rid=" + rid +
                ", partyStatus='" + partyStatus + '\'' +
                ", appVer='" + appVer + '\'' +
                ", messageDBEntity=" + messageDBEntity +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", messageDBEntity__resolvedKey=" + messageDBEntity__resolvedKey +
                '}';
    }

    public boolean getIsFollow() {
        return this.isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public boolean getBeFollow() {
        return this.beFollow;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public String getPartyStatus() {
        return partyStatus;
    }

    public void setPartyStatus(String partyStatus) {
        this.partyStatus = partyStatus;
    }
}
