/*
 * Reads and updates chat contacts and messages through the per-user DAO session that the database
 * factory supplies at construction. Every query helper limits its result to one row and returns
 * whatever unique() yields. Contacts and messages are linked by group id, and
 * updateContactWhenInsertNewMsg uses that link to copy a new message's position into its contact.
 */
package com.ixvirio.app.data.repository.datasource.friendAndMsg;

import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.database.DaoSessionProxy;
import com.ixvirio.app.database.bean.chat.ContactDBEntityDao;
import com.ixvirio.app.database.bean.chat.MessageDBEntityDao;
import com.ixvirio.app.database.bean.chat.ContactDBEntity;
import com.ixvirio.app.database.bean.chat.MessageDBEntity;
import com.ixvirio.app.utils.extras.TimeUtils;

public class FriendAndMessageLocalDataSource {
    protected final DaoSessionProxy daoSession;

    public FriendAndMessageLocalDataSource(DatabaseFactory databaseFactory){
        this.daoSession = databaseFactory.getUserDaoSession();
    }

    public ContactDBEntityDao getContactDBEntityDao() {
        return daoSession.getChatContactDBEntityDao();
    }

    public MessageDBEntityDao getMessageDBEntityDao() {
        return daoSession.getChatMessageDBEntityDao();
    }

    /**
     * Picks the newest message of the group that is not flagged deleted: rows are sorted by Date
     * descending and cut to one, so a deleted later message is skipped in favour of an older live
     * one.
     */
    public MessageDBEntity getLastMessage(long localGroupId){
        return getMessageDBEntityDao().queryBuilder().where(MessageDBEntityDao.Properties.GroupId.eq(localGroupId),
                        MessageDBEntityDao.Properties.Delete.eq(false))
                .orderDesc(MessageDBEntityDao.Properties.Date).limit(1).unique();
    }

    public ContactDBEntity getContactByGroupId(long groupId){
        return  getContactDBEntityDao().queryBuilder()
                .where(ContactDBEntityDao.Properties.GroupId.eq(groupId))
                .limit(1)
                .unique();
    }

    public ContactDBEntity getContactByUserId(int userId){
        return  getContactDBEntityDao().queryBuilder()
                .where(ContactDBEntityDao.Properties.UserId.eq(userId))
                .limit(1)
                .unique();
    }

    /**
     * Does nothing when the message is null or when no contact has the message's group id.
     * Otherwise it points the contact at this message's id and seq, and sets its last timestamp
     * from the message date via TimeUtils.getSecondByNs.
     */
    public void updateContactWhenInsertNewMsg(MessageDBEntity messageDBEntity){
        if (messageDBEntity != null) {
            ContactDBEntity contactDBEntity = getContactByGroupId(messageDBEntity.getGroupId());
            if (contactDBEntity != null) {
                contactDBEntity.setMId(messageDBEntity.getId());
                contactDBEntity.setLastSeq(messageDBEntity.getSeq());
                contactDBEntity.setLastTs(TimeUtils.getSecondByNs(messageDBEntity.getDate()));
                // Writes the changed fields back to the contact's row; the setters above change
                // only the object in memory.
                contactDBEntity.update();
            }
        }
    }
}
