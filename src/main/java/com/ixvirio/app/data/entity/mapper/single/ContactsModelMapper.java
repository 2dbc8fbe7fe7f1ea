/*
 * Builds ContactsModel contact entries from four sources: a friend bundle item, a simple friend
 * invite record, a FriendInfo, and a stored contact database row. Entries built from friend data
 * get type 0, and the invite record gets type 1. The database path copies the stored type and,
 * only for type 0 rows when asked, parses the row's JSON data back into a FriendInfo. Last-message
 * content comes either from the bundle's message info or from the stored message after it passes
 * through MessageMapper.
 */
package com.ixvirio.app.data.entity.mapper.single;

import com.ixvirio.app.data.entity.friend.FriendSimpleInfoEntity;
import com.ixvirio.app.data.entity.friend.FriendsBundleEntity;
import com.ixvirio.app.data.entity.mapper.chat.MessageMapper;
import com.ixvirio.app.database.bean.chat.ContactDBEntity;
import com.ixvirio.app.database.bean.chat.MessageDBEntity;
import com.ixvirio.app.domain.internal.di.GsonSupplier;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.domain.model.single.FriendInfo;

/**
 * 联系人model
 */
public class ContactsModelMapper {

    /**
     * The entity, its friend info and the nested person info must be non-null because they are
     * read without checks. Content and hasLastMsg are set only when message info exists, and the
     * unread count starts at 0.
     */
    public static ContactsModel mapper(FriendsBundleEntity.DataEntity entity) {
        ContactsModel contactModel = new ContactsModel();
        FriendInfo friendInfo = entity.getFriendInfo();
        contactModel.setType(0);
        contactModel.setUid(friendInfo.getPersonInfo().getUserId());
        contactModel.setGroupId(friendInfo.getGroupId());
        contactModel.setAvatar(friendInfo.getAvatar());
        contactModel.setName(friendInfo.getNickname());
        if (entity.getMsgInfo() != null) {
            contactModel.setHasLastMsg(true);
            contactModel.setContent(entity.getMsgInfo().getData());
        }
        contactModel.setFrom(friendInfo.getFrom());
        contactModel.setCreateTime(friendInfo.getMatchTime());
        contactModel.setUnReadCount(0);
        contactModel.setActiveTime(entity.getFriendInfo().getActiveTime());
        contactModel.setStatus(entity.getFriendInfo().getStatus());
        return contactModel;
    }

    //将friendSimpleInfo转成contactsModel
    public static ContactsModel mapper(FriendSimpleInfoEntity entity) {
        // Only the fields the invite record offers are set, and content is the empty string.
        // GroupId, status, activeTime and unread count are not set here.
        ContactsModel contactModel = new ContactsModel();
        contactModel.setType(1);
        contactModel.setUid(entity.getFriendUid());
        contactModel.setAvatar(entity.getAvatar());
        contactModel.setName(entity.getNickname());
        contactModel.setContent("");
        contactModel.setFrom(entity.getFrom());
        contactModel.setCreateTime(entity.getInviteTime());
        return contactModel;
    }

    //将friendInfo转成contactsModel
    public static ContactsModel mapper(FriendInfo friendInfo) {
        // A null friendInfo yields an unpopulated ContactsModel instead of null.
        ContactsModel contactModel = new ContactsModel();
        if (friendInfo != null) {
            contactModel.setType(0);
            contactModel.setUid(friendInfo.getPersonInfo().getUserId());
            contactModel.setGroupId(friendInfo.getGroupId());
            contactModel.setAvatar(friendInfo.getAvatar());
            contactModel.setName(friendInfo.getNickname());
            contactModel.setContent("");
            contactModel.setFrom(friendInfo.getFrom());
            contactModel.setCreateTime(friendInfo.getMatchTime());
            contactModel.setStatus(friendInfo.getStatus());
            contactModel.setActiveTime(friendInfo.getActiveTime());
        }
        return contactModel;
    }

    //将ContactDBEntity转成contactsModel
    public static ContactsModel mapper(ContactDBEntity dbEntity, boolean needFriendInfo) {
        // A null row returns null, unlike the FriendInfo overload.
        if (dbEntity != null) {
            ContactsModel contactModel = new ContactsModel();
            contactModel.setName(dbEntity.getName());
            contactModel.setAvatar(dbEntity.getAvatar());

            MessageDBEntity messageDBEntity = dbEntity.getMessageDBEntity();
            // Without a stored message, content stays unset and hasLastMsg is not set to true.
            if (messageDBEntity != null) {
                MessageObject messageObject = MessageMapper.transform(messageDBEntity);
                contactModel.setContent(messageObject.getContent());
                contactModel.setHasLastMsg(true);
                contactModel.setLastMessage(messageObject);
            }

            // Parsing runs only for type 0 rows and only when needFriendInfo is true; otherwise
            // friendInfo is left unset. The stored data string is read with the shared Gson from
            // GsonSupplier.
            if (dbEntity.getType() == 0 && needFriendInfo) {
                FriendInfo friendInfoEntity = GsonSupplier.get().fromJson(dbEntity.getData(), FriendInfo.class);
                contactModel.setFriendInfo(friendInfoEntity);

            }

            contactModel.setUnReadCount(dbEntity.getUnReadCount());
            contactModel.setCreateTime(dbEntity.getMatchTs());
            contactModel.setFrom(dbEntity.getSource());
            contactModel.setType(dbEntity.getType());
            contactModel.setGroupId(dbEntity.getGroupId());
            // The stored user id is narrowed to int by the cast.
            contactModel.setUid((int) dbEntity.getUserId());
            contactModel.setActiveTime(dbEntity.getActiveTime());
            contactModel.setStatus(dbEntity.getStatus());
            contactModel.setLastSyncTime(dbEntity.getLastSyncTime());
            contactModel.setHasLoadAllHistoryMsg(dbEntity.getHasLoadAllHistory());

            return contactModel;
        }
        return null;
    }

    //将ContactDBEntity转为无<friendInfo>的contactsModel
    public static ContactsModel mapper(ContactDBEntity dbEntity) {
        // Shortcut that never parses friend info.
        return mapper(dbEntity, false);
    }
}
