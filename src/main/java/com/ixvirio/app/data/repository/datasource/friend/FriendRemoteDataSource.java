/*
 * Fetches friend data from the server through FriendApi and, for the friend list and the pending
 * invite list, writes the result into the local store inside one transaction of the user DAO
 * session before passing it downstream. Local writes are delegated to FriendLocalDataSource and
 * MessageLocalDataSource, and the transaction is run on the session taken from DatabaseFactory at
 * construction. The invite, remove, accept, reject and status calls only map the server reply to a
 * simple value and write nothing locally.
 */
package com.ixvirio.app.data.repository.datasource.friend;

import androidx.collection.LongSparseArray;

import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.friend.FriendInfoBundleEntity;
import com.ixvirio.app.data.entity.friend.FriendInviteBundleEntity;
import com.ixvirio.app.data.entity.friend.FriendSimpleInfoEntity;
import com.ixvirio.app.data.entity.friend.FriendsBundleEntity;
import com.ixvirio.app.data.entity.friend.UserStatusBundleEntity;
import com.ixvirio.app.data.net.friend.FriendApi;
import com.ixvirio.app.data.repository.datasource.chat.MessageLocalDataSource;
import com.ixvirio.app.database.DaoSessionProxy;
import com.ixvirio.app.database.bean.chat.ContactDBEntityDao;
import com.ixvirio.app.database.bean.chat.MessageDBEntityDao;
import com.ixvirio.app.database.bean.chat.ContactDBEntity;
import com.ixvirio.app.domain.model.single.UserStatus;
import com.ixvirio.app.domain.repository.FriendDataSource;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.functions.Func1;

public class FriendRemoteDataSource implements FriendDataSource<FriendsBundleEntity.DataEntity,FriendSimpleInfoEntity>{
    private FriendApi friendApi;
    private DatabaseFactory databaseFactory;

    /**
     * User DAO session taken once from databaseFactory; its runInTx wraps each batch of local
     * saves so the rows of one response are written in a single transaction.
     */
    private final DaoSessionProxy mUserDaoSession;
    private final ContactDBEntityDao mContactDBEntityDao;
    private final MessageDBEntityDao mMessageDBEntityDao;

    private FriendLocalDataSource friendLocalDataSource;
    private MessageLocalDataSource messageLocalDataSource;

    @Inject
    public FriendRemoteDataSource(FriendApi friendApi,DatabaseFactory databaseFactory, FriendLocalDataSource friendLocalDataSource,MessageLocalDataSource messageLocalDataSource) {
        this.friendApi = friendApi;
        this.databaseFactory=databaseFactory;

        // The session has to be fetched before the two DAO lookups below, which are read from it.
        mUserDaoSession =databaseFactory.getUserDaoSession();

        this.friendLocalDataSource=friendLocalDataSource;
        this.messageLocalDataSource=messageLocalDataSource;
        mContactDBEntityDao =mUserDaoSession.getChatContactDBEntityDao();
        mMessageDBEntityDao=mUserDaoSession.getChatMessageDBEntityDao();
    }

    /**
     * Emits no items and completes at once, so subscribers receive only onCompleted.
     */
    @Override
    public Observable<List<FriendsBundleEntity.DataEntity>> getDialogList() {
        return Observable.empty();
    }

    /**
     * Requests the friend list for the given coordinates (lan and lon are passed to the API
     * unchanged); on success every entry is persisted before the list is emitted.
     */
    public Observable<List<FriendsBundleEntity.DataEntity>> getFriendListV2(long lan, long lon) {
//        查找线上
        return friendApi.getFriendListV2(lan,lon).doOnSuccess(new Action1<FriendsBundleEntity>() {
            @Override
            public void call(FriendsBundleEntity friendsBundleEntity) {
                final List<FriendsBundleEntity.DataEntity> dataEntityList=friendsBundleEntity.getData();
                // One transaction covers the whole list; an empty or null data list writes
                // nothing.
                mUserDaoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {
                        if(dataEntityList!=null&&dataEntityList.size()>0){
                            for (FriendsBundleEntity.DataEntity dataEntity:dataEntityList){
//                                保存聊天记录
                                messageLocalDataSource.saveMessageFromFriendList(dataEntity.getMsgInfo(),dataEntity.getFriendInfo());
//                                保存好友信息
                               friendLocalDataSource.saveRemoteFriendInfo(dataEntity.getFriendInfo(),dataEntity.getMsgInfo());
                            }
                        }
                    }
                });
            }
        }).toObservable().filter(new Func1<FriendsBundleEntity, Boolean>() {
            // A response with null data still went through the save step above (which skipped it)
            // but is dropped here, so the Observable completes without emitting; an empty list
            // still passes and is emitted.
            @Override
            public Boolean call(FriendsBundleEntity friendsBundleEntity) {
                return friendsBundleEntity.getData()!=null;
            }
        }).map(new Func1<FriendsBundleEntity, List<FriendsBundleEntity.DataEntity>>() {
            @Override
            public List<FriendsBundleEntity.DataEntity> call(FriendsBundleEntity friendsBundleEntity) {
                return friendsBundleEntity.getData();
            }
        });
    }
    @Override
    public Observable<List<FriendsBundleEntity.DataEntity>> getAllTypeFriendList() {
        return null;
    }

    @Override
    public Observable<Object> getAllTypeFriendFromRemote() {
        return null;
    }

    @Override
    public Observable<FriendsBundleEntity.DataEntity> getFriend(long uid) {
        return null;
    }

    @Override
    public Observable<FriendsBundleEntity.DataEntity> getFriendByUserId(int uid) {
        return null;
    }

    /**
     * Emits the server's success flag; a failed request reaches subscribers as an error of the
     * Single, not as false.
     */
    @Override
    public Single<Boolean> inviteFriend(int who, int to) {
        return friendApi.inviteFriend(who,to).map(new Func1<BaseEntity, Boolean>() {
            @Override
            public Boolean call(BaseEntity baseEntity) {
                return baseEntity.isSuccess();
            }
        });
    }

    /**
     * Same mapping as inviteFriend: the Boolean comes from isSuccess of the reply.
     */
    @Override
    public Single<Boolean> removeFriend(int uid, String reason) {
        return friendApi.removeFriend(uid,reason).map(new Func1<BaseEntity, Boolean>() {
            @Override
            public Boolean call(BaseEntity baseEntity) {
                return baseEntity.isSuccess();
            }
        });
    }

    /**
     * Replaces the locally stored invite list with the one returned by the server, then emits the
     * server's list.
     */
    public Observable<List<FriendSimpleInfoEntity>> getInviteFriendList() {
        return friendApi.getInviteFriendList().doOnSuccess(new Action1<FriendInviteBundleEntity>() {
            @Override
            public void call(FriendInviteBundleEntity friendInviteBundleEntity) {
                final List<FriendSimpleInfoEntity> friendSimpleInfoEntityList=friendInviteBundleEntity.getData();

                mUserDaoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {
                        // Existing invite contacts are removed first, before the null or size
                        // check, so a null or empty server list leaves the local invite list
                        // cleared.
                        List<ContactDBEntity> contactDBEntities= friendLocalDataSource.removeInviteFriendList();
//                        在保存好友请求信息
                        if (friendSimpleInfoEntityList!=null&&friendSimpleInfoEntityList.size()>0){
                            // The removed rows are indexed by user id so saveSimpleFriendInfo can
                            // look up the earlier row for each incoming invite; if two removed
                            // rows share a user id, the later one overwrites the earlier in the
                            // map.
                            LongSparseArray<ContactDBEntity> entityLongSparseArray=new LongSparseArray<ContactDBEntity>();
                            for (ContactDBEntity dbEntity:contactDBEntities){
                                entityLongSparseArray.put(dbEntity.getUserId(),dbEntity);
                            }
                            for (FriendSimpleInfoEntity simpleInfoEntity:friendSimpleInfoEntityList){
                                LogUtil.d("friendSimpleInfo : {}",simpleInfoEntity.toString());
                                friendLocalDataSource.saveSimpleFriendInfo(simpleInfoEntity,entityLongSparseArray);
                            }
                        }
                    }
                });
            }
        }).toObservable().map(new Func1<FriendInviteBundleEntity, List<FriendSimpleInfoEntity>>() {
            // Unlike getFriendListV2 there is no null filter, so the data list is mapped through
            // exactly as the server returned it.
            @Override
            public List<FriendSimpleInfoEntity> call(FriendInviteBundleEntity friendInviteBundleEntity) {
                return friendInviteBundleEntity.getData();
            }
        });
    }

    /**
     * Sends dealInvite with true and emits the friend info carried in the reply.
     */
    @Override
    public Single<Object> acceptFriendReq(int who, int to) {
        return friendApi.dealInvite(true, who, to).map(new Func1<FriendInfoBundleEntity, Object>() {
            @Override
            public Object call(FriendInfoBundleEntity friendInfoBundleEntity) {
                return friendInfoBundleEntity.getFriendInfo();
            }
        });
    }

    /**
     * Sends dealInvite with false; the reply content is ignored and a new plain Object is emitted,
     * so callers learn only that the request completed.
     */
    @Override
    public Single<Object> rejectFriendReq(int who, int to) {
        return friendApi.dealInvite(false, who, to).map(new Func1<FriendInfoBundleEntity, Object>() {
            @Override
            public Object call(FriendInfoBundleEntity friendInfoBundleEntity) {
                return new Object();
            }
        });
    }

    @Override
    public Observable<Object> clearFriendUnread(long userId) {
        return null;
    }

    /**
     * The uid of the result comes from the argument, not from the reply, while status and
     * activeTime are copied from the reply's data; for example, calling with uid 42 yields a
     * UserStatus whose uid is 42.
     */
    @Override
    public Observable<UserStatus> syncUserStatus(final int uid) {
        return friendApi.getActiveTime(uid).map(new Func1<UserStatusBundleEntity, UserStatus>() {
            @Override
            public UserStatus call(UserStatusBundleEntity userStatusBundleEntity) {
            UserStatusBundleEntity.DataEntity data =  userStatusBundleEntity.getData();
                UserStatus status = new UserStatus();
                status.setUid(uid);
                status.setStatus(data.status);
                status.setActiveTime(data.activeTime);
                return status;
            }
        });
    }
}
