/*
 * Declares friend and contact access over an element type T. List queries and single lookups
 * return RxJava Observables, while friend request actions return Singles that emit one result or
 * an error. Lookups take a long id in getFriend but an int id in getFriendByUserId.
 */
package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.single.UserStatus;

import java.util.List;

import rx.Observable;
import rx.Single;

public interface FriendDataSource<T,P> {

    /**
     * 同步单身数据
     */
    Observable<Object> getAllTypeFriendFromRemote();


    /**
     * 获取所有类型的联系人列表
     */
    Observable<List<T>> getAllTypeFriendList();


    /**
     * 获取对话列表
     */
    Observable<List<T>> getDialogList();

    /**
     * 获取联系人数据
     */
    Observable<T> getFriend(long userId);

    /**
     * 通过UserId获取好友
     */
    Observable<T> getFriendByUserId(int userId);

    /**
     * 接收好友请求
     */
    Single<Object> acceptFriendReq(final int friendId, final int inviteId);

    /**
     * 邀请好友
     */
    Single<Boolean> inviteFriend(final int from, final int friendUid);

    /**
     * 清除与指定用户的未读消息
     */
    Observable<Object> clearFriendUnread(long friendId);


    /**
     * 拒绝好友请求
     */
    Single<Object> rejectFriendReq(final int friendId,  final int inviteId);

    Single<Boolean> removeFriend(final int friendId, final String reason);

    /**
     * Emits UserStatus values for one friend, identified by an int id.
     */
    Observable<UserStatus> syncUserStatus(final int friendId);
    
}
