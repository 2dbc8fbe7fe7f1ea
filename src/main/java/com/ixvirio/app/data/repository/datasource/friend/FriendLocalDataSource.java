package com.ixvirio.app.data.repository.datasource.friend;

import androidx.collection.LongSparseArray;

import com.google.gson.Gson;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.chat.ContactDbEvent;
import com.ixvirio.app.data.entity.friend.FriendSimpleInfoEntity;
import com.ixvirio.app.data.entity.friend.MessageInfoEntity;
import com.ixvirio.app.data.entity.friend.PeronDetailEntity;
import com.ixvirio.app.data.entity.mapper.single.ContactsModelMapper;
import com.ixvirio.app.data.repository.datasource.friendAndMsg.FriendAndMessageLocalDataSource;
import com.ixvirio.app.data.xtcp.XTcpRequestManager;
import com.ixvirio.app.database.bean.chat.ContactDBEntityDao;
import com.ixvirio.app.database.bean.chat.ContactDBEntity;
import com.ixvirio.app.database.bean.chat.MessageDBEntity;
import com.ixvirio.app.domain.model.single.FriendInfo;
import com.ixvirio.app.domain.model.single.UserStatus;
import com.ixvirio.app.domain.repository.FriendDataSource;
import com.ixvirio.app.utils.extras.TimeUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;

public class FriendLocalDataSource extends FriendAndMessageLocalDataSource implements FriendDataSource<ContactDBEntity, ContactDBEntity> {

    private Gson gson;

    @Inject
    public FriendLocalDataSource(DatabaseFactory databaseFactory, Gson gson) {
        super(databaseFactory);
        this.gson = gson;
    }

    @Override
    public Observable<List<ContactDBEntity>> getAllTypeFriendList() {
        return Observable.defer(() -> {
            if (XTcpRequestManager.isNeedSyncFriendData()) {
                return Observable.empty();
            } else {
                List<ContactDBEntity> friendList = getContactDBEntityDao()
                    .queryBuilder()
                    .orderDesc(ContactDBEntityDao.Properties.LastTs)
                    .build().list();
                return Observable.just(friendList);
            }
        });
    }

    @Override
    public Observable<Object> getAllTypeFriendFromRemote() {
        return null;
    }

    @Override
    public Observable<Object> clearFriendUnread(long userId) {
        return Observable.fromCallable(() -> {
            ContactDBEntity contactDBEntity = getContactDBEntityDao().load(userId);
            if (contactDBEntity != null) {
                contactDBEntity.setUnReadCount(0);
                contactDBEntity.update();
                EventBus.postMain(ContactDbEvent.class).onContactChanged(ContactsModelMapper.mapper(contactDBEntity));
            }
            return true;
        });
    }

    @Override
    public Observable<ContactDBEntity> getFriend(long groupId) {
        return Observable.defer(() -> {
            ContactDBEntity contactDBEntity = this.queryFriendByGroupId(groupId);
            if (contactDBEntity == null) {
                return Observable.empty();
            } else {
                return Observable.just(contactDBEntity);
            }
        });
    }

    private ContactDBEntity queryFriendByGroupId(long groupId) {
        return getContactDBEntityDao()
            .queryBuilder()
            .where(ContactDBEntityDao.Properties.Type.eq(0),
                ContactDBEntityDao.Properties.GroupId.eq(groupId))
            .build()
            .unique();
    }

    @Override
    public Observable<ContactDBEntity> getFriendByUserId(int userId) {
        return Observable.defer(() -> {
            ContactDBEntity contactDBEntity = this.queryFriendByUserId(userId);
            if (contactDBEntity == null) {
                return Observable.empty();
            } else {
                return Observable.just(contactDBEntity);
            }
        });
    }

    private ContactDBEntity queryFriendByUserId(int userId) {
        return getContactDBEntityDao()
            .queryBuilder()
            .where(ContactDBEntityDao.Properties.Type.eq(0),
                ContactDBEntityDao.Properties.UserId.eq(userId))
            .build()
            .unique();
    }

    @Override
    public Observable<List<ContactDBEntity>> getDialogList() {
        return Observable.defer(() -> {
            if (XTcpRequestManager.isNeedSyncFriendData()) {
                return Observable.empty();
            } else {
                List<ContactDBEntity> contactDBEntities = getContactDBEntityDao()
                    .queryBuilder()
                    .where(ContactDBEntityDao.Properties.MId.notEq(0),
                        ContactDBEntityDao.Properties.Type.eq(0))
                    .orderDesc(ContactDBEntityDao.Properties.LastTs)
                    .build()
                    .list();
                return Observable.just(contactDBEntities);
            }
        });
    }

    @Override
    public Single<Boolean> inviteFriend(int from, final int friendUid) {
        return null;
    }

    @Override
    public Single<Boolean> removeFriend(int friendUid, String reason) {
        return Single.fromCallable(() -> {
            ContactDBEntity contactDBEntity = getContactByUserId(friendUid);
            getContactDBEntityDao().delete(contactDBEntity);
            EventBus.postMain(ContactDbEvent.class).onContactDelete(ContactsModelMapper.mapper(contactDBEntity));
            return true;
        });
    }


    @Override
    public Single<Object> acceptFriendReq(int from, int friendUid) {
        return null;
    }

    @Override
    public Single<Object> rejectFriendReq(int from, int friendUid) {
        return Single.fromCallable(() -> {
            ContactDBEntity contactDBEntity = getContactByUserId(friendUid);
            getContactDBEntityDao().delete(contactDBEntity);
            EventBus.postMain(ContactDbEvent.class).onContactDelete(ContactsModelMapper.mapper(contactDBEntity));
            return true;
        });
    }

    public void updateFriendInfo(final int uId, final PeronDetailEntity entity) {
        if (entity.isFriend()) {
            ContactDBEntity dbEntity = daoSession.callInTxNoException(() -> {
                ContactDBEntity contactDBEntity = queryFriendByUserId(uId);
                if (contactDBEntity == null) {
                    return null;
                } else {
                    contactDBEntity.setName(entity.getPersonInfo().getNickname());
                    if (entity.getPersonInfo().getAvatarList() != null && entity.getPersonInfo().getAvatarList().size() != 0) {
                        contactDBEntity.setAvatar(entity.getPersonInfo().getAvatarList().get(0).getUrl());
                    }
                    FriendInfo friendInfoEntity = gson.fromJson(contactDBEntity.getData(), FriendInfo.class);
                    friendInfoEntity.setPersonInfo(entity.getPersonInfo());
                    contactDBEntity.setData(gson.toJson(friendInfoEntity));
                    contactDBEntity.setStatus(friendInfoEntity.getStatus());
                    contactDBEntity.setActiveTime(friendInfoEntity.getActiveTime());
                    getContactDBEntityDao().insertOrReplace(contactDBEntity);
                    return contactDBEntity;
                }
            });
            if (dbEntity != null) {
                EventBus.postMain(ContactDbEvent.class).onContactChanged(ContactsModelMapper.mapper(dbEntity));
            }
        }
    }

    public ContactDBEntity saveFriendInfo(final FriendInfo entity) {
        return daoSession.callInTxNoException(() -> {
            MessageDBEntity messageDBEntity = getLastMessage(entity.getGroupId());
            ContactDBEntity contactDBEntity = getContactDBEntityDao().load((long) entity.getPersonInfo().getUserId());
            if (contactDBEntity == null) {
                contactDBEntity = new ContactDBEntity();
            }

            contactDBEntity.setUnReadCount(1);
            contactDBEntity.setUserId(entity.getPersonInfo().getUserId());
            contactDBEntity.setName(entity.getNickname());
            contactDBEntity.setSource(entity.getFrom());
            contactDBEntity.setMatchTs(entity.getMatchTime());
            contactDBEntity.setAvatar(entity.getAvatar());
            contactDBEntity.setStatus(entity.getStatus());
            contactDBEntity.setActiveTime(entity.getActiveTime());
            contactDBEntity.setData(gson.toJson(entity));
            contactDBEntity.setType(0);
            contactDBEntity.setGroupId(entity.getGroupId());
            contactDBEntity.setLastTs(TimeUtils.getSecondByNs(entity.getMatchTime()));
            contactDBEntity.setUploadReadSeq(-1);
            contactDBEntity.setHasLoadAllHistory(true);
            if (messageDBEntity != null) {
                contactDBEntity.setMId(messageDBEntity.getId());
                contactDBEntity.setLastTs(TimeUtils.getSecondByMs(System.currentTimeMillis()));
                contactDBEntity.setLastSeq(messageDBEntity.getSeq());
            }
            getContactDBEntityDao().insertOrReplace(contactDBEntity);
            EventBus.postMain(ContactDbEvent.class).onContactChanged(ContactsModelMapper.mapper(contactDBEntity));
            return contactDBEntity;
        });
    }

    public void saveRemoteFriendInfo(final FriendInfo entity, MessageInfoEntity messageInfoEntity) {
        daoSession.runInTx(() -> {

            ContactDBEntity contactDBEntity = getContactByUserId(entity.getUserId());
            if (contactDBEntity == null) {
                contactDBEntity = new ContactDBEntity();
            }

            contactDBEntity.setUserId(entity.getPersonInfo().getUserId());
            contactDBEntity.setName(entity.getNickname());
            contactDBEntity.setSource(entity.getFrom());
            contactDBEntity.setMatchTs(entity.getMatchTime());
            contactDBEntity.setAvatar(entity.getAvatar());
            contactDBEntity.setData(gson.toJson(entity));
            contactDBEntity.setActiveTime(entity.getActiveTime());
            contactDBEntity.setStatus(entity.getStatus());
            contactDBEntity.setType(0);
            contactDBEntity.setGroupId(entity.getGroupId());
            contactDBEntity.setLastTs(TimeUtils.getSecondByNs(entity.getMatchTime()));
            contactDBEntity.setUploadReadSeq(entity.getReadSeq());


            if (messageInfoEntity == null) {
                //最后一条消息为空表示加载完了所有的消息，将已经加载完所有历史消息的标志设置为true
                contactDBEntity.setHasLoadAllHistory(true);
            }

            if (entity.getReadSeq() == -1) {
                contactDBEntity.setUnReadCount(1);
            }

            MessageDBEntity messageDBEntity = getLastMessage(entity.getGroupId());
            if (messageDBEntity != null) {
                long unreadCount = 0;

                if (contactDBEntity.getUploadReadSeq() < messageDBEntity.getSeq()) {
                    //只计算对方发过来的消息
                    if (messageDBEntity.getSendUid() == contactDBEntity.getUserId()) {
                        unreadCount = messageDBEntity.getSeq() - contactDBEntity.getUploadReadSeq();
                    }
                }

                contactDBEntity.setMId(messageDBEntity.getId());
                contactDBEntity.setUnReadCount((int) unreadCount);
                contactDBEntity.setLastTs(TimeUtils.getSecondByNs(messageDBEntity.getDate()));
                contactDBEntity.setLastSeq(messageDBEntity.getSeq());
            }
            getContactDBEntityDao().insertOrReplace(contactDBEntity);
        });
    }

    public void saveSimpleFriendInfo(final FriendSimpleInfoEntity entity, final LongSparseArray<ContactDBEntity> deletedInviteArray) {
        daoSession.runInTx(() -> {

            ContactDBEntity contactDBEntity = getContactByUserId(entity.getFriendUid());
            if (contactDBEntity == null) {
                contactDBEntity = deletedInviteArray.get(entity.getFriendUid());
                if (contactDBEntity == null) {
                    contactDBEntity = new ContactDBEntity();
                }
            }
            contactDBEntity.setUserId(entity.getFriendUid());
            contactDBEntity.setName(entity.getNickname());
            contactDBEntity.setSource(entity.getFrom());
            contactDBEntity.setAvatar(entity.getAvatar());
            contactDBEntity.setType(1);
            contactDBEntity.setData(gson.toJson(entity));
            contactDBEntity.setLastTs(TimeUtils.getSecondByNs(entity.getInviteTime()));
            getContactDBEntityDao().insertOrReplace(contactDBEntity);
        });
    }

    public List<ContactDBEntity> removeInviteFriendList() {
        List<ContactDBEntity> contactDBEntities = this.getContactDBEntityDao()
            .queryBuilder()
            .where(ContactDBEntityDao.Properties.Type.eq(1))
            .build()
            .list();
        getContactDBEntityDao().deleteInTx(contactDBEntities);
        return contactDBEntities;
    }

    @Override
    public Observable<UserStatus> syncUserStatus(int uid) {
        return null;
    }

    public void syncUserStatus(final UserStatus userStatus) {
        ContactDBEntity contactDBEntity = getContactDBEntityDao()
            .queryBuilder()
            .where(ContactDBEntityDao.Properties.Type.eq(0),
                ContactDBEntityDao.Properties.UserId.eq(userStatus.getUid()))
            .build()
            .unique();

        if (contactDBEntity != null) {
            int oldStatus = contactDBEntity.getStatus();
            contactDBEntity.setStatus(userStatus.getStatus());
            contactDBEntity.setActiveTime(userStatus.getActiveTime());
            contactDBEntity.setLastSyncTime(System.currentTimeMillis() / 1000);
            getContactDBEntityDao().insertOrReplace(contactDBEntity);
            if (oldStatus != userStatus.getStatus()) {
                LogUtil.d("syncUserStatus use status changed oldStatus = {} newStatus = {}", oldStatus, userStatus.getStatus());
                EventBus.postMain(ContactDbEvent.class).onContactChanged(ContactsModelMapper.mapper(contactDBEntity));
            }
        }
    }

    public ContactDBEntity getNewestFriends() {
        return getContactDBEntityDao()
            .queryBuilder()
            .orderDesc(ContactDBEntityDao.Properties.GroupId)
            .limit(1)
            .unique();
    }
}
