/*
 * Gives local database access to chat contacts and messages through the user's DAO session from
 * DatabaseFactory. Read methods query the message and contact DAOs with greenDAO query builders
 * and skip rows flagged Delete. The update methods load a contact by group id, copy fields from a
 * new message or from group info onto it, and write it back with update().
 * updateContactWhenGroupInfoNew also posts a ContactDbEvent on the main thread when a visible
 * field changed, so the message list can refresh.
 */
package com.ixvirio.app.social.chat.api;

import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.database.DaoSessionProxy;
import com.ixvirio.app.database.bean.ContactDBEntityDao;
import com.ixvirio.app.database.bean.MessageDBEntityDao;
import com.ixvirio.app.database.bean.nchat.ContactDBEntity;
import com.ixvirio.app.database.bean.nchat.MessageDBEntity;
import com.ixvirio.app.social.chat.event.ContactDbEvent;
import com.ixvirio.app.social.chat.manager.WCContactsModelMapper;
import com.ixvirio.app.social.repository.entity.chat.GroupInfo;

import javax.inject.Inject;

public class FriendAndMessageLocalDataSource {

    /**
     * The session is taken once, at construction. Every DAO getter reads from it, but only
     * clearCache checks it for null.
     */
    protected final DaoSessionProxy daoSession;

    @Inject
    public FriendAndMessageLocalDataSource(DatabaseFactory factory) {
        this.daoSession = factory.getUserDaoSession();
    }

    public ContactDBEntityDao getContactDBEntityDao() {
        return daoSession.getContactDBEntityDao();
    }

    /**
     * 清空缓存
     */
    public void clearCache() {

        if (daoSession != null) {
            daoSession.clear();
        }
    }

    public MessageDBEntityDao getMessageDBEntityDao() {
        return daoSession.getMessageDBEntityDao();
    }

    /**
     * 获取会话列表最后一条消息
     */
    public MessageDBEntity getLastMessage(String groupId) {
        // Finds the newest non-deleted message of the group. Rows are sorted by Date descending
        // and limited to one, so unique() returns that row, or null when the group has none.
        return getMessageDBEntityDao().queryBuilder()
                .where(MessageDBEntityDao.Properties.GroupId.eq(groupId)
                        , MessageDBEntityDao.Properties.Delete.eq(false))
                .orderDesc(MessageDBEntityDao.Properties.Date)
                .limit(1)
                .unique();
    }

    /**
     * 通过GroupId获取多人数据
     *
     * @param groupId groupId
     * @return ContactDBEntity
     */
    public ContactDBEntity getContactByGroupId(String groupId) {
        ContactDBEntity query = null;
        // Any query failure is logged and swallowed, so callers get null both for a missing
        // contact and for a failed lookup.
        try {
            query = getContactDBEntityDao().queryBuilder()
                    .where(ContactDBEntityDao.Properties.GroupId.eq(groupId))
                    .limit(1)
                    .unique();
        } catch (Exception e) {
            LogUtil.e("getContactByGroupId {}", e.getMessage());
        }
        return query;
    }

    /**
     * 通过UserId获取多人数据
     *
     * @param userId userId
     * @return ContactDBEntity
     */

    public ContactDBEntity getContactByUserId(long userId) {
        // Unlike getContactByGroupId, this method lets exceptions reach the caller.
        return getContactDBEntityDao().queryBuilder()
                .where(ContactDBEntityDao.Properties.UserId.eq(userId))
                .limit(1).unique();
    }


    /**
     * 新消息
     */
    public void updateContactWhenInsertNewMsg(MessageDBEntity messageDBEntity) {
        // A null message, or a message whose type is 1314, leaves the contact untouched.
        if (messageDBEntity == null || messageDBEntity.getMsgType() == 1314) {
            return;
        }
        if (messageDBEntity != null) {
            ContactDBEntity contactDBEntity = FriendAndMessageLocalDataSource.this.getContactByGroupId(messageDBEntity.getGroupId());
            // When no contact exists for the group, nothing is written. Otherwise the contact
            // takes this message's id, seq and date and is no longer marked empty.
            if (contactDBEntity != null) {
                contactDBEntity.setMId(messageDBEntity.getId());
                contactDBEntity.setLastSeq(messageDBEntity.getSeq());
                contactDBEntity.setLastTs(messageDBEntity.getDate());
                if (contactDBEntity.getHasEmpty()) {
                    contactDBEntity.setHasEmpty(false);
                }
                contactDBEntity.update();
            }
        }
    }

    /**
     * 用新的群信息更新联系人，名称、头像或备注变化时通知消息列表刷新
     */
    public void updateContactWhenGroupInfoNew(GroupInfo groupInfo) {
        ContactDBEntity contactDBEntity = FriendAndMessageLocalDataSource.this.getContactByGroupId(groupInfo.getGroup().getGroup_id());
        LogUtil.d("wcchat 更新联系人数据：{}", String.valueOf(contactDBEntity));
        // Becomes true when the name, avatar or remark differs from the stored value. A null new
        // value counts as no change for this check, but it is still written below. Example: stored
        // name "A" and new name "B" give true, and the event fires after update().
        boolean needUpdateMsgList = false;
        if (contactDBEntity != null) {
            String avatar = groupInfo.getGroup().getAvatar();
            String name = groupInfo.getGroup().getName();
            String remark = groupInfo.getGroup().getMatch_info().getRemark();
            if (name != null && !name.equals(contactDBEntity.getName())) {
                needUpdateMsgList = true;
            } else if (avatar != null && !avatar.equals(contactDBEntity.getAvatar())) {
                needUpdateMsgList = true;
            } else if (remark != null && !remark.equals(contactDBEntity.getRemark())) {
                needUpdateMsgList = true;
            }
            // Fields are copied whether or not anything changed, so block, VIP, follow, rid and
            // party status stay in sync even when no event is posted.
            contactDBEntity.setAvatar(groupInfo.getGroup().getAvatar());
            contactDBEntity.setName(groupInfo.getGroup().getName());
            contactDBEntity.setRemark(groupInfo.getGroup().getMatch_info().getRemark());
            contactDBEntity.setBlock(groupInfo.getGroup().getMatch_info().isBlock());
            contactDBEntity.setIs_vip(groupInfo.getGroup().getMatch_info().isIs_vip());
            contactDBEntity.setIsFollow(groupInfo.getGroup().getMatch_info().isIs_follow());
            contactDBEntity.setBeFollow(groupInfo.getGroup().getMatch_info().isBe_follow());
            contactDBEntity.setRid(groupInfo.getGroup().getMatch_info().getRid());
            contactDBEntity.setPartyStatus(groupInfo.getGroup().getMatch_info().getParty_status());
            contactDBEntity.setRid(groupInfo.getGroup().getMatch_info().getRid());
            contactDBEntity.setPartyStatus(groupInfo.getGroup().getMatch_info().getParty_status());
            contactDBEntity.update();
            if (needUpdateMsgList) {
                LogUtil.d("wcchat 更新消息列表");
                // Posted after update() so that listeners which reload see the saved row. The
                // contact is mapped to a WCContactModel first.
                EventBus.postMain(ContactDbEvent.class).onContactChanged(WCContactsModelMapper.mapper(contactDBEntity), false);
            }
        }

    }

    /**
     * 获得未读消息数
     */
    public long getUnreadCount(String groupId) {
        // Counts the group's rows whose ReadState equals 1 and that are not flagged deleted.
        return getMessageDBEntityDao().queryBuilder()
                .where(MessageDBEntityDao.Properties.GroupId.eq(groupId)
                        , MessageDBEntityDao.Properties.ReadState.eq(1)
                        , MessageDBEntityDao.Properties.Delete.eq(false))
                .count();
    }

}
