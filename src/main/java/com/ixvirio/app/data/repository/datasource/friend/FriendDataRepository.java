/*
 * Acts as the friend repository by combining a remote source and a local source. Friend lists,
 * single friends and dialogs are read from local storage and mapped to ContactsModel. A remote
 * sync fetches the friend list page by page and then the invite list. Each of those two parts is
 * gated by a flag in XTcpRequestManager, and the flag is cleared only after that part completes.
 * Remove and reject run the remote call before the local one, accept stores a returned FriendInfo
 * locally, and user status updates are written locally as they arrive.
 */
package com.ixvirio.app.data.repository.datasource.friend;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.data.database.chat.ContactSyncEvent;
import com.ixvirio.app.data.entity.friend.FriendsBundleEntity;
import com.ixvirio.app.data.entity.mapper.single.ContactsModelMapper;
import com.ixvirio.app.data.exception.NotSyncAllDataException;
import com.ixvirio.app.data.xtcp.XTcpRequestManager;
import com.ixvirio.app.database.bean.chat.ContactDBEntity;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.domain.model.single.FriendInfo;
import com.ixvirio.app.domain.model.single.UserStatus;
import com.ixvirio.app.domain.repository.FriendRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class FriendDataRepository implements FriendRepository {

    private final FriendRemoteDataSource mRemoteDataSource;
    private final FriendLocalDataSource mLocalDataSource;

    @Inject
    public FriendDataRepository(final FriendRemoteDataSource remoteDataSource,
                                final FriendLocalDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    @Override
    public Observable<List<ContactsModel>> getAllTypeFriendList() {
        // toList waits for the local source to complete and collects every mapped entity, across
        // all emitted lists, into one list; with nothing to map it emits an empty list.
        return mLocalDataSource.getAllTypeFriendList()
                .flatMapIterable(contactDBEntities -> contactDBEntities)
                .map(contactDBEntity -> ContactsModelMapper.mapper(contactDBEntity))
                .toList();
    }

    @Override
    public Observable<Object> getAllTypeFriendFromRemote() {
        // Deferred so the two remote-query flags are read at subscribe time rather than when the
        // method is called; a part whose flag is false stays an empty Observable and adds nothing.
        return Observable.defer(() -> {

            Observable friendList = Observable.empty();
            Observable inviteFriendList = Observable.empty();
            // Page size: a page with fewer than 30 entries is taken as the last page.
            final int limit = 30;

            // Example with limit 30: a page of 30 entries becomes a NotSyncAllDataException, and
            // retry resubscribes to fetch again. A page of 12 is emitted and the stream completes,
            // which clears the flag. Any other error is not retried and leaves the flag set, so
            // the next call queries again.
            if (XTcpRequestManager.isNeedQueryFriendListRemote()) {

                // Pages through the friend list: a full page means more data remains, so retry from the newest friend
                friendList = Observable.defer(() -> {
                    // With no local friend the cursor stays 0; otherwise the newest local friend's
                    // group id is the cursor. Because this lookup sits inside its own defer, every
                    // retry reads it again.
                    ContactDBEntity contactDBEntity = mLocalDataSource.getNewestFriends();
                    long groupId = 0;
                    if (contactDBEntity != null) {
                        groupId = contactDBEntity.getGroupId();
                    }
                    return mRemoteDataSource.getFriendListV2(limit, groupId);
                })
                        .flatMap((Func1<List<FriendsBundleEntity.DataEntity>, Observable<List<FriendsBundleEntity.DataEntity>>>) dataEntities ->
                                dataEntities.size() < limit
                                        ? Observable.just(dataEntities)
                                        : Observable.error(new NotSyncAllDataException()))
                        .retry((integer, throwable) -> (throwable instanceof NotSyncAllDataException))
                        .doOnCompleted(() -> XTcpRequestManager.setNeedQueryFriendListRemote(false))
                        .flatMap((Func1<List<FriendsBundleEntity.DataEntity>, Observable<List<FriendsBundleEntity.DataEntity>>>) dataList ->
                                Observable.just(dataList));

            }

            // The invite flag is cleared only on completion, so a failed invite fetch is tried
            // again on a later call.
            if (XTcpRequestManager.isNeedQueryFriendInviteListRemote()) {

                inviteFriendList = mRemoteDataSource.getInviteFriendList()
                        .doOnCompleted(() -> XTcpRequestManager.setNeedQueryFriendInviteListRemote(false))
                        .flatMap(inviteList -> Observable.just(inviteList));

            }

            // concatDelayError subscribes to the invite list only after the friend list ends, and
            // still runs it if the friend list failed, delivering the error at the end. The
            // syncing event is posted on subscribe but the finish event only on completion, so an
            // error in either part posts no finish event.
            return Observable.concatDelayError(friendList, inviteFriendList)
                    .doOnSubscribe(() -> EventBus.postMain(ContactSyncEvent.class).onContactSyncingFromRemote())
                    .doOnCompleted(() -> EventBus.postMain(ContactSyncEvent.class).onContactSyncFromRemoteFinish());
        });
    }

    @Override
    public Observable<Object> clearFriendUnread(final long userId) {
        return mLocalDataSource.clearFriendUnread(userId);
    }

    @Override
    public Observable<ContactsModel> getFriend(final long groupId) {
        return mLocalDataSource.getFriend(groupId)
                .map(contactDBEntity -> ContactsModelMapper.mapper(contactDBEntity, true));
    }

    @Override
    public Observable<ContactsModel> getFriendByUserId(final int userId) {

        return mLocalDataSource.getFriendByUserId(userId)
                .map(contactDBEntity -> ContactsModelMapper.mapper(contactDBEntity, true));
    }

    @Override
    public Observable<List<ContactsModel>> getDialogList() {
        return mLocalDataSource.getDialogList()
                .flatMapIterable(contactDBEntities -> contactDBEntities)
                .map(contactDBEntity -> ContactsModelMapper.mapper(contactDBEntity))
                .toList();
    }

    @Override
    public Single<Boolean> inviteFriend(int from, int friendUid) {
        return mRemoteDataSource.inviteFriend(from, friendUid);
    }

    @Override
    public Single<Boolean> removeFriend(final int friendUid, final String reason) {
        // The local removal starts only after the remote removal completes, so a remote error
        // stops the chain before local data changes. last() keeps the final item emitted, and it
        // errors if neither side emits anything.
        return mRemoteDataSource.removeFriend(friendUid, reason)
                .concatWith(mLocalDataSource.removeFriend(friendUid, reason))
                .last()
                .toSingle();
    }

    @Override
    public Single<Object> acceptFriendReq(final int from, final int friendUid) {
        // Only a FriendInfo result is saved locally; any other result is passed on without
        // touching local data.
        return mRemoteDataSource.acceptFriendReq(from, friendUid)
                .doOnSuccess(obj -> {
                    if (obj instanceof FriendInfo) {
                        mLocalDataSource.saveFriendInfo((FriendInfo) obj);
                    }
                });
    }

    @Override
    public Single<Object> rejectFriendReq(final int from, final int friendUid) {
        // Uses the same remote-then-local order as removeFriend, and the returned value is the
        // last item either side emitted.
        return mRemoteDataSource.rejectFriendReq(from, friendUid)
                .concatWith(mLocalDataSource.rejectFriendReq(from, friendUid))
                .last()
                .toSingle();
    }

    @Override
    public Observable<UserStatus> syncUserStatus(int uid) {
        // Each status from the remote source is written locally before it reaches the subscriber.
        return mRemoteDataSource.syncUserStatus(uid)
                .doOnNext(mLocalDataSource::syncUserStatus);
    }
}
