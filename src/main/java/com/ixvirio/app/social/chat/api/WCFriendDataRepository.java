/*
 * Serves chat contact and friend data held by the local data source and turns database entities
 * into WCContactModel objects. The list queries unwrap each emitted entity list, map every entity
 * through WCContactsModelMapper and gather the results back into one list. Single lookups map one
 * entity with the mapper's extra flag set to true. Updates, counts, saving and group-info
 * refreshes are handed straight to the local source.
 */
package com.ixvirio.app.social.chat.api;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.database.bean.nchat.ContactDBEntity;
import com.ixvirio.app.social.chat.manager.WCContactsModelMapper;
import com.ixvirio.app.social.chat.model.WCContactModel;
import com.ixvirio.app.social.repository.entity.chat.GroupInfo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Description: 数据存储代理类
 */
public class WCFriendDataRepository implements WCFriendRepository {
    /**
     * The only state; every method reads from it or writes through it.
     */
    private final WCFriendLocalDataSource mLocalDataSource;

    /**
     * Injected, so the Dagger factory can supply the local data source.
     */
    @Inject
    public WCFriendDataRepository(WCFriendLocalDataSource localDataSource) {
        this.mLocalDataSource = localDataSource;
    }

    @Override
    public Observable<List<WCContactModel>> getAllTypeContactList() {
        // toList emits a single list only after the source completes, so each completed query
        // yields one list, which is empty if the query emits an empty list.
        return mLocalDataSource.getAllTypeContactList()
                .flatMapIterable(new Func1<List<ContactDBEntity>, Iterable<ContactDBEntity>>() {
                    @Override
                    public Iterable<ContactDBEntity> call(List<ContactDBEntity> contactDBEntities) {
                        // Logs the whole list before it is flattened.
                        LogUtil.d("wcchat 会话列表数据库内容：{}", contactDBEntities.toString());
                        return contactDBEntities;
                    }
                })
                .map(new Func1<ContactDBEntity, WCContactModel>() {
                    @Override
                    public WCContactModel call(ContactDBEntity contactDBEntity) {
                        LogUtil.d("wcchat 数据库内容：{} {} {}", contactDBEntity.getLastSeq(), contactDBEntity.getLastTs(), contactDBEntity.getName());
                        // Each entity is converted on its own; the lastSeq, lastTs and name logged
                        // just before come from the same entity.
                        return WCContactsModelMapper.mapper(contactDBEntity);
                    }
                }).toList();
    }

    @Override
    public Observable<List<WCContactModel>> getAllTypeUnreadContactList() {
        // Same flatten, map and collect chain as getAllTypeContactList, over the unread query.
        return mLocalDataSource.getAllTypeUnreadContactList()
                .flatMapIterable(new Func1<List<ContactDBEntity>, Iterable<ContactDBEntity>>() {
                    @Override
                    public Iterable<ContactDBEntity> call(List<ContactDBEntity> contactDBEntities) {
                        LogUtil.d("wcchat 未读会话列表数据库内容：{}", contactDBEntities.toString());
                        return contactDBEntities;
                    }
                })
                .map(new Func1<ContactDBEntity, WCContactModel>() {
                    @Override
                    public WCContactModel call(ContactDBEntity contactDBEntity) {
                        LogUtil.d("wcchat 未读数据库内容：{} {} {}", contactDBEntity.getLastSeq(), contactDBEntity.getLastTs(), contactDBEntity.getName());
                        return WCContactsModelMapper.mapper(contactDBEntity);
                    }
                }).toList();
    }

    @Override
    public Observable<Boolean> updateContactFormMessageList(String groupId, boolean isDelete, boolean isNewGroup) {
        // The Boolean comes unchanged from the local source.
        return mLocalDataSource.updateContactFormMessageList(groupId, isDelete, isNewGroup);
    }

    @Override
    public Observable<Boolean> updateContactFormTopList(String groupId, boolean isDelete) {
        return mLocalDataSource.updateContactFormTopList(groupId, isDelete);
    }

    @Override
    public Observable<Boolean> updateContactFormLoveList(String groupId, boolean isDelete) {
        return mLocalDataSource.updateContactFormLoveList(groupId, isDelete);
    }

    @Override
    public Observable<List<WCContactModel>> getFriendList() {
        // Same chain as the lists above, written with a lambda and a method reference.
        return this.mLocalDataSource.getFriendList()
                .flatMapIterable(list -> list)
                .map(WCContactsModelMapper::mapper)
                .toList();
    }

    @Override
    public Observable<WCContactModel> getFriend(String groupId) {
        // Uses the two-argument mapper with true, unlike the list queries.
        return this.mLocalDataSource.getFriend(groupId)
                .map(contactDBEntity -> WCContactsModelMapper.mapper(contactDBEntity, true));
    }

    @Override
    public Observable<WCContactModel> getFriendByUserId(long userId) {
        return this.mLocalDataSource.getFriendByUserId(userId)
                .map(contactDBEntity -> WCContactsModelMapper.mapper(contactDBEntity, true));
    }

    @Override
    public Observable<Void> setBadge(int badge) {
        return null;
    }

    @Override
    public Observable<Integer> getUnreadCount() {
        return this.mLocalDataSource.getUnreadCount();
    }

    @Override
    public Observable<Boolean> removeFriend(long userId, boolean bool) {
        // last() signals an error if the removal emits no value.
        return this.mLocalDataSource.removeFriend(userId, bool)
                .last();
    }

    /**
     * Synchronous, unlike the Observable methods: it returns the model the local source builds
     * while saving.
     */
    public WCContactModel saveFriendInfo(GroupInfo groupInfo) {

        return mLocalDataSource.saveFriendInfo(groupInfo);

    }

    /**
     * Returns nothing, so callers get no signal of whether the update happened.
     */
    public void updateContactWhenGroupInfoNew(GroupInfo info) {
          mLocalDataSource.updateContactWhenGroupInfoNew(info);
    }

}
