package com.ixvirio.app.database.bean.chat;

import com.ixvirio.app.database.bean.DaoSession;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * Contacts
 */
@Entity
public class ContactDBEntity {
    /**
     * Related self userID;
     */
    private long userId;

    /**
     * Related contact nickname;
     */
    private String name;

    /**
     * Related contact avatar url ;
     */
    private String avatar;

    /**
     * Contact type
     */
    private int type;

    /**
     * Contact source
     */
    private int source;

    /**
     * Last message timestamp;
     */
    private long lastTs;

    /**
     * Last message create sequence;
     */
    private long lastSeq;

    /**
     * upload read seq
     */
    private long uploadReadSeq;

    /**
     * Related groupID if a group;
     */
    private long groupId;

    /**
     * @ToOne relationship: Last message - identify;
     */
    private long mId;

    /**
     * Match timestamp
     */
    private long matchTs;

    /**
     * Message unRead count
     */
    private int unReadCount;

    /**
     * Contact status
     */
    private int status;

    /**
     * Last active timestamp;
     */
    private long activeTime;

    /**
     * Last sync contact info time;
     */
    private long lastSyncTime;

    /**
     * Has load all histroy msg
     */
    private boolean hasLoadAllHistory;

    /**
     * Contact Data
     */
    private String data;

    /**
     * Contact AppVer
     */
    private String appVer;
    


    @ToOne(joinProperty = "mId")
    private MessageDBEntity messageDBEntity;
    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    @Generated(hash = 1918771972)
    private transient ContactDBEntityDao myDao;
    @Generated(hash = 1285615342)
    private transient Long messageDBEntity__resolvedKey;
    public ContactDBEntity(long userId, String name, String avatar, int type, int source, long lastTs,
            long lastSeq, long uploadReadSeq, long groupId, long mId, long matchTs, int unReadCount,
            int status, long activeTime, long lastSyncTime, boolean hasLoadAllHistory, String data,
            String appVer) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.type = type;
        this.source = source;
        this.lastTs = lastTs;
        this.lastSeq = lastSeq;
        this.uploadReadSeq = uploadReadSeq;
        this.groupId = groupId;
        this.mId = mId;
        this.matchTs = matchTs;
        this.unReadCount = unReadCount;
        this.status = status;
        this.activeTime = activeTime;
        this.lastSyncTime = lastSyncTime;
        this.hasLoadAllHistory = hasLoadAllHistory;
        this.data = data;
        this.appVer = appVer;
    }

    @Generated(hash = 405652151)
    public ContactDBEntity() {
    }

    public long getUserId() { return this.userId; }

    public void setUserId(long userId) { this.userId = userId; }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSource() { return this.source; }

    public void setSource(int source) { this.source = source; }

    public long getLastTs() {
        return this.lastTs;
    }

    public void setLastTs(long lastTs) {
        this.lastTs = lastTs;
    }

    public long getLastSeq() {
        return this.lastSeq;
    }

    public void setLastSeq(long lastSeq) { this.lastSeq = lastSeq; }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getMId() {
        return this.mId;
    }

    public void setMId(long mId) {
        this.mId = mId;
    }

    public long getMatchTs() {
        return this.matchTs;
    }

    public void setMatchTs(long matchTs) {
        this.matchTs = matchTs;
    }

    public int getUnReadCount() {
        return this.unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getActiveTime() {
        return this.activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getLastSyncTime() {
        return this.lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 1466930137)
    public MessageDBEntity getMessageDBEntity() {
        long __key = this.mId;
        if (messageDBEntity__resolvedKey == null
                || !messageDBEntity__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MessageDBEntity messageDBEntityNew = daoSession.getChatMessageDBEntityDao().load(__key);
            synchronized (this) {
                messageDBEntity = messageDBEntityNew;
                messageDBEntity__resolvedKey = __key;
            }
        }
        return messageDBEntity;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 2069692745)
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
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 557771621)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getChatContactDBEntityDao() : null;
    }

    public boolean getHasLoadAllHistory() {
        return this.hasLoadAllHistory;
    }

    public void setHasLoadAllHistory(boolean hasLoadAllHistory) {
        this.hasLoadAllHistory = hasLoadAllHistory;
    }

    public long getUploadReadSeq() {
        return this.uploadReadSeq;
    }

    public void setUploadReadSeq(long uploadReadSeq) {
        this.uploadReadSeq = uploadReadSeq;
    }

    public String getAppVer() {
        return this.appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }


}
