/*
 * Applies friend-related push messages to the current user's local contact table and announces
 * each change on the event bus. Each static method parses the push payload with org.json or Gson
 * and takes the contact DAO from the user session of the given DatabaseFactory. It then loads or
 * queries the matching ContactDBEntity, writes or deletes it, and posts a ContactDbEvent with a
 * ContactsModel mapped from that row. The methods share no state and can be called in any order,
 * but the row type they write decides whether a later add push is applied.
 */
package com.ixvirio.app.data.database.chat;

import com.google.gson.Gson;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.entity.friend.FriendSimpleInfoEntity;
import com.ixvirio.app.data.entity.mapper.single.ContactsModelMapper;
import com.ixvirio.app.data.xtcp.XTcpPush;
import com.ixvirio.app.database.DaoSessionProxy;
import com.ixvirio.app.database.bean.chat.ContactDBEntityDao;
import com.ixvirio.app.database.bean.chat.ContactDBEntity;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.domain.model.single.FriendInfo;
import com.ixvirio.app.utils.extras.TimeUtils;
import com.ixvirio.app.utils.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desction: 处理好友相关的push;
 */

public class ProcessFriendsPushMsg {

    public ProcessFriendsPushMsg() {

    }
   /**
    * @desction:删除联系人
    * @param xTcpPush 推送
    * @param mSingleDaoSession database
    */
    public static void processDelFriend(XTcpPush xTcpPush, DatabaseFactory mSingleDaoSession) {
        try {
            // The payload is parsed as JSON. A missing or non-numeric "group_id" throws
            // JSONException, which is caught below, so nothing is deleted and no event is posted.
            JSONObject obj = new JSONObject(xTcpPush.getPushMsg().getData());
            long dlgId = obj.getLong("group_id");

            DaoSessionProxy mDaoSession = mSingleDaoSession.getUserDaoSession();
            ContactDBEntityDao contactDao = mDaoSession.getChatContactDBEntityDao();

            // Looks the contact up by its group id column, not by primary key, and expects at most
            // one match; when none exists the result is null.
            ContactDBEntity tmpEntity = contactDao.queryBuilder().where(ContactDBEntityDao.Properties.GroupId.eq(dlgId)).unique();

            // With no contact for this group id the push is ignored, and no delete event fires.
            if (tmpEntity != null) {

                contactDao.delete(tmpEntity);


                // The event carries the model mapped from the row just removed, so listeners can
                // tell which contact went away.
                EventBus.postMain(ContactDbEvent.class).onContactDelete(ContactsModelMapper.mapper(tmpEntity));
            }
        } catch (JSONException e) {
            // Only JSON errors are caught here; any other exception reaches the caller.
            e.printStackTrace();
        }
    }
    /**
     * @desction:添加好友
     * @param xTcpPush 推送
     * @param singleDaoSession database
     * @param mGson
     * @returns Contacts的model对象
     */
    public static ContactsModel processAddFriend(XTcpPush xTcpPush, DatabaseFactory singleDaoSession, Gson mGson) {


        DaoSessionProxy daoSession = singleDaoSession.getUserDaoSession();

        ContactDBEntityDao dbDao = daoSession.getChatContactDBEntityDao();

        FriendSimpleInfoEntity friendSimpleInfoDataEntity = mGson.fromJson(xTcpPush.getPushMsg().getData(), FriendSimpleInfoEntity.class);

        // Contact rows are keyed by the friend's user id, so this is a primary-key load.
        ContactDBEntity tmpEntity = dbDao.load((long) friendSimpleInfoDataEntity.getFriendUid());

        ContactsModel model = null;

        // A row whose type is 0 (as processAcceptFriend writes) is left untouched and null is
        // returned. For example, an accept push and then an add push for the same uid leave the
        // accepted row as it was.
        if (tmpEntity == null || tmpEntity.getType() != 0) {

            // Reusing an existing row keeps the fields this path does not set, such as group id
            // and match time.
            tmpEntity = tmpEntity == null ? new ContactDBEntity() : tmpEntity;

            tmpEntity.setUserId((long) friendSimpleInfoDataEntity.getFriendUid());
            tmpEntity.setName(friendSimpleInfoDataEntity.getNickname());
            tmpEntity.setSource(friendSimpleInfoDataEntity.getFrom());
            tmpEntity.setUnReadCount(0);
            // The timestamp is stored in seconds, derived from the current time in milliseconds.
            tmpEntity.setLastTs(TimeUtils.getSecondByMs(System.currentTimeMillis()));
            tmpEntity.setAvatar(friendSimpleInfoDataEntity.getAvatar());
            // Type 1 marks the row as written by this path, so a later add push for the same uid
            // passes the check above and overwrites it again.
            tmpEntity.setType(1);
            // The data column stores the Gson re-serialization of the parsed entity, not the raw
            // payload string.
            tmpEntity.setData(mGson.toJson(friendSimpleInfoDataEntity));
            tmpEntity.setHasLoadAllHistory(true);
            dbDao.insertOrReplace(tmpEntity);

            model = ContactsModelMapper.mapper(tmpEntity);
            EventBus.postMain(ContactDbEvent.class).onContactAdd(model);
        }

        // This is null when the row was skipped, so callers must handle a missing model.
        return model;
    }
    /**
     * @desction:接受好友
     * @param xTcpPush 推送
     * @param singleDaoSession database
     * @param mGson
     * @returns Contacts
     */
    public static ContactsModel processAcceptFriend(XTcpPush xTcpPush, DatabaseFactory singleDaoSession, Gson mGson) {
        LogUtil.d("accept friend info -> {} ", xTcpPush);

        // Unlike the add path, the user id comes from the nested person info.
        FriendInfo info = mGson.fromJson(xTcpPush.getPushMsg().getData(), FriendInfo.class);

        DaoSessionProxy daoSession = singleDaoSession.getUserDaoSession();

        ContactDBEntityDao dbDao = daoSession.getChatContactDBEntityDao();

        ContactDBEntity tmpEntity = dbDao.load((long) info.getPersonInfo().getUserId());

        // Writes unconditionally, so an accept push replaces any type-1 row written by
        // processAddFriend.
        tmpEntity = tmpEntity == null ? new ContactDBEntity() : tmpEntity;

        // The unread count starts at 1 here, whereas the add path sets it to 0.
        tmpEntity.setUnReadCount(1);
        tmpEntity.setAvatar(info.getAvatar());
        tmpEntity.setData(mGson.toJson(info));
        tmpEntity.setGroupId(info.getGroupId());
        tmpEntity.setMatchTs(info.getMatchTime());
        tmpEntity.setName(info.getNickname());
        tmpEntity.setSource(info.getFrom());
        tmpEntity.setUserId((long) info.getPersonInfo().getUserId());
        // Type 0 makes any later processAddFriend for this uid skip the row.
        tmpEntity.setType(0);
        tmpEntity.setLastTs(TimeUtils.getSecondByMs(System.currentTimeMillis()));
        tmpEntity.setUploadReadSeq(-1l);
        dbDao.insertOrReplace(tmpEntity);

        ContactsModel contactsModel = ContactsModelMapper.mapper(tmpEntity);

        EventBus.postMain(ContactDbEvent.class).onContactAdd(contactsModel);

        // Always returns a model, because the row is always written.
        return contactsModel;
    }
}
