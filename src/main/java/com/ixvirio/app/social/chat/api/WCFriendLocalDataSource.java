/*
 * Reads and writes chat contact rows (ContactDBEntity) through the contact DAO from
 * FriendAndMessageLocalDataSource, and returns the results as RxJava 1 Observables. The list and
 * lookup queries are deferred, so the DAO is read when someone subscribes rather than when the
 * method is called. The update methods load one contact by group id or user id, change one flag,
 * write the row back, and post a ContactDbEvent on the main thread carrying the mapped
 * WCContactModel. saveFriendInfo runs synchronously: it creates or refreshes a type-2 contact from
 * a GroupInfo and announces it as added.
 */
package com.ixvirio.app.social.chat.api;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.database.bean.ContactDBEntityDao;
import com.ixvirio.app.database.bean.nchat.ContactDBEntity;
import com.ixvirio.app.social.chat.event.ContactDbEvent;
import com.ixvirio.app.social.chat.manager.WCContactsModelMapper;
import com.ixvirio.app.social.chat.model.WCContactModel;
import com.ixvirio.app.social.repository.entity.chat.GroupInfo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class WCFriendLocalDataSource extends FriendAndMessageLocalDataSource implements WCFriendDataSource<ContactDBEntity, ContactDBEntity> {

    @Inject
    public WCFriendLocalDataSource(DatabaseFactory factory) {
        super(factory);
    }


    @Override
    public Observable<List<ContactDBEntity>> getAllTypeContactList() {
        // clearCache() runs once, at call time. The query inside defer runs later, on every
        // subscription, so each subscriber reads the DAO as it is at that moment.
        clearCache();
        return Observable.defer(()->{
            LogUtil.d("wcchat 查询好友列表");
            // The result is the union of two groups, newest LastTs first: type-2 rows with
            // HasEmpty false whose user id is not the signed-in account's uid, and type-0 rows
            // with HasEmpty false. The uid is read at subscription time.
            return Observable.just(getContactDBEntityDao().queryBuilder()
                    .whereOr(getContactDBEntityDao().queryBuilder()
                            .and(ContactDBEntityDao.Properties.Type.eq(2), ContactDBEntityDao.Properties.HasEmpty.eq(false), ContactDBEntityDao.Properties.UserId.notEq(AccountManager.getAccount().getUid())),
                            getContactDBEntityDao().queryBuilder()
                            .and(ContactDBEntityDao.Properties.Type.eq(0), ContactDBEntityDao.Properties.HasEmpty.eq(false))
                    )
                    .orderDesc(ContactDBEntityDao.Properties.LastTs).build().list());
        });
    }

    @Override
    public Observable<List<ContactDBEntity>> getAllTypeUnreadContactList() {
        clearCache();
        // Uses the same two groups as getAllTypeContactList, with UnReadCount != 0 added to each
        // group, so only contacts with unread messages are listed.
        return Observable.defer(()-> Observable.just(getContactDBEntityDao().queryBuilder()
                .whereOr(getContactDBEntityDao().queryBuilder()
                                .and(ContactDBEntityDao.Properties.Type.eq(2), ContactDBEntityDao.Properties.HasEmpty.eq(false), ContactDBEntityDao.Properties.UserId.notEq(AccountManager.getAccount().getUid()),ContactDBEntityDao.Properties.UnReadCount.notEq(0)),
                        getContactDBEntityDao().queryBuilder()
                                .and(ContactDBEntityDao.Properties.Type.eq(0), ContactDBEntityDao.Properties.HasEmpty.eq(false) ,ContactDBEntityDao.Properties.UnReadCount.notEq(0))
                )
                .orderDesc(ContactDBEntityDao.Properties.LastTs).build().list()));
    }

    @Override
    public Observable<Void> setBadge(int badge) {
        return null;
    }

    @Override
    public Observable<Boolean> updateContactFormMessageList(String groupId, boolean hasEmpty, boolean isNewMsg) {
        // fromCallable does its work only on subscription. If getContactByGroupId returns null,
        // setHasEmpty throws, and the exception reaches the subscriber as onError instead of a
        // result. isNewMsg only travels with the event; it is not stored.
        return Observable.fromCallable(() -> {
            ContactDBEntity contact = getContactByGroupId(groupId);
            contact.setHasEmpty(hasEmpty);
            getContactDBEntityDao().insertOrReplace(contact);
            WCContactModel contactModel = WCContactsModelMapper.mapper(contact);
            EventBus.postMain(ContactDbEvent.class).onContactChanged(contactModel,isNewMsg);
            return true;
        });
    }

    @Override
    public Observable<Boolean> updateContactFormTopList(String groupId, boolean hasEmpty) {
        return Observable.fromCallable(() -> {
            ContactDBEntity contact = getContactByGroupId(groupId);
            // The hasEmpty argument is stored as the top (pinned) flag.
            contact.setIsTop(hasEmpty);
            getContactDBEntityDao().insertOrReplace(contact);
            WCContactModel contactModel = WCContactsModelMapper.mapper(contact);
            EventBus.postMain(ContactDbEvent.class).onContactChanged(contactModel,false);
            return true;
        });
    }

    @Override
    public Observable<Boolean> updateContactFormLoveList(String groupId, boolean hasEmpty) {
        return Observable.fromCallable(() -> {
            ContactDBEntity contact = getContactByGroupId(groupId);
            // The hasEmpty argument is stored as the follow (friend) flag, which the chat settings'
            // love button adds and removes.
            contact.setIsFollow(hasEmpty);
            getContactDBEntityDao().insertOrReplace(contact);
            WCContactModel contactModel = WCContactsModelMapper.mapper(contact);
            EventBus.postMain(ContactDbEvent.class).onContactChanged(contactModel,false);
            return true;
        });
    }

    @Override
    public Observable<List<ContactDBEntity>> getFriendList() {
        // Returns type-0 rows with Status 0, newest first. Unlike the two list methods above, this
        // one does not clear the cache first.
        return Observable.fromCallable(() -> getContactDBEntityDao().queryBuilder()
                .where(getContactDBEntityDao().queryBuilder().and(ContactDBEntityDao.Properties.Type.eq(0), ContactDBEntityDao.Properties.Status.eq(0))).orderDesc(ContactDBEntityDao.Properties.LastTs).build().list());
    }

    @Override
    public Observable<ContactDBEntity> getFriend(String groupId) {
        return Observable.defer(() -> {
            // Only type-2 rows match, because queryFriendByGroupId adds the type condition.
            ContactDBEntity friend = queryFriendByGroupId(groupId);
            LogUtil.d("wcchat 查询本地数据库联系人信息：{}",friend);
            // When no row matches, the Observable completes without emitting anything, so
            // subscribers never get an onNext with null.
            if (friend != null) {
                return Observable.just(friend);
            } else {
                return Observable.empty();
            }
        });
    }


    @Override
    public Observable<ContactDBEntity> getFriendByUserId(long userId) {
        return Observable.defer(() -> {
            ContactDBEntity friend = queryFriendByUserId(userId);
            if (friend == null) {
                return Observable.empty();
            } else {
                return Observable.just(friend);
            }
        });
    }

    /**
     * Matches on user id alone, whatever the contact type, and returns null when no row matches.
     */
    private ContactDBEntity queryFriendByUserId(long userId) {
        return getContactDBEntityDao()
                .queryBuilder()
                .where(ContactDBEntityDao.Properties.UserId.eq(userId))
                .build().unique();
    }

    @Override
    public Observable<Integer> getUnreadCount() {
        clearCache();
        // Adds up UnReadCount over every contact row, whatever its type or HasEmpty flag. For
        // example, rows with 3, 0 and 2 unread give 5. The ordering does not change the sum.
        return AsyncObservable.async(Observable.fromCallable(() -> {
            int count = 0;
            List<ContactDBEntity> all = getContactDBEntityDao().queryBuilder().orderDesc(ContactDBEntityDao.Properties.LastTs).build().list();
            for (ContactDBEntity tmp : all) {
                count += tmp.getUnReadCount();
            }
            return count;
        }));
    }

    @Override
    public Observable<Boolean> removeFriend(long userId,boolean block) {
        return Observable.fromCallable(() -> {
            // Loaded by user id. A null contact makes setType throw, which reaches the subscriber
            // as onError.
            ContactDBEntity friend = getContactByUserId(userId);
            // Blocking writes type 1 and plain removal writes type 2. Either value takes the row
            // out of getFriendList, which only lists type 0.
            friend.setType(block?1:2);
            friend.update();
            // Listeners are sent a delete event even though the row stays in the table with its
            // new type.
            EventBus.postMain(ContactDbEvent.class).onContactDelete(WCContactsModelMapper.mapper(friend));
            return true;
        });
    }


    private ContactDBEntity queryFriendByGroupId(String groupId) {
        // The two where calls are combined with AND, so a group id that belongs only to a row of
        // another type gives null.
        return getContactDBEntityDao()
                .queryBuilder()
                .where(ContactDBEntityDao.Properties.Type.eq(2))
                .where(ContactDBEntityDao.Properties.GroupId.eq(groupId))
                .build().unique();
    }


    /**
     * 添加好友，直接保存好友,不需要经过本地缓存，直接存至 group info的所有东西
     */
    public WCContactModel saveFriendInfo(GroupInfo groupInfo) {
        LogUtil.d("wcchat 用户信息：{}",groupInfo);
        ContactDBEntityDao contactDBEntityDao = daoSession.getContactDBEntityDao();
        // The match user id is used as the primary key for load. An existing contact for that user
        // is overwritten in place, and none is duplicated.
        ContactDBEntity friend = contactDBEntityDao.load(groupInfo.getGroup().getMatch_info().getUser_id());
        if (friend == null) {
            friend = new ContactDBEntity();
        }
        // The fields below reset the unread count and mark the whole history as loaded.
        friend.setUnReadCount(0);
        friend.setAvatar(groupInfo.getGroup().getAvatar());
        friend.setName(groupInfo.getGroup().getName());
        friend.setRemark(groupInfo.getGroup().getMatch_info().getRemark());
        friend.setLocation(groupInfo.getGroup().getLocation());
        friend.setBlock(groupInfo.getGroup().getMatch_info().isBlock());
        friend.setUserId(groupInfo.getGroup().getMatch_info().getUser_id());
        friend.setGroupId(groupInfo.getGroup().getGroup_id());
        // Type 2 plus HasEmpty true, set below, keeps the new contact out of getAllTypeContactList
        // until updateContactFormMessageList sets HasEmpty back to false.
        friend.setType(2);
        // LastTs is the current adjusted time, so once the contact becomes listable it sorts to
        // the top of the LastTs-descending queries.
        friend.setLastTs(TimeTools.getAdjustCurrentSeconds());
        friend.setHasLoadAllHistory(true);
        friend.setHasEmpty(true);
        friend.setIs_vip(groupInfo.getGroup().getMatch_info().isIs_vip());
        friend.setFollow(groupInfo.getGroup().getMatch_info().isIs_follow());
        friend.setBeFollow(groupInfo.getGroup().getMatch_info().isBe_follow());
        friend.setRid(groupInfo.getGroup().getMatch_info().getRid());
        friend.setPartyStatus(groupInfo.getGroup().getMatch_info().getParty_status());
        // The returned row id is only logged. Unlike the update methods, this write happens on the
        // caller's thread, not inside an Observable.
        long inserID = contactDBEntityDao.insertOrReplace(friend);
        LogUtil.d("wcchat 好友数据库插入结果：{}",inserID);
        WCContactModel wcContactModel = WCContactsModelMapper.mapper(friend);
        // Listeners get an add event, not the change event the flag updates post.
        EventBus.postMain(ContactDbEvent.class).onContactAdd(wcContactModel);
        return  wcContactModel;
    }



}
