package com.ixvirio.app.social.chat.api;

import java.util.List;

import rx.Observable;

/**
 * Description: 数据存储对外接口数据源
 */
public interface WCFriendDataSource<T, P> {


    /**
     * 获取好友列表
     *
     * @return Observable
     */
    Observable<List<T>> getFriendList();

    /**
     * 设置角标
     *
     * @param badge 角标数
     *
     * @return Observable
     */
    Observable<Void> setBadge(int badge);

    Observable<List<T>> getAllTypeContactList();

    /**
     * Implementations receive these flags by position. WCFriendDataRepository names them isDelete
     * and isNewGroup, so keep the order when changing either side.
     */
    Observable<Boolean> updateContactFormMessageList(String groupId, boolean group, boolean isAdd);

    /**
     * The repository passes its isDelete flag in this position.
     */
    Observable<Boolean> updateContactFormTopList(String groupId, boolean topGroup);

    /**
     * The repository passes its isDelete flag in this position.
     */
    Observable<Boolean> updateContactFormLoveList(String groupId, boolean be);

    /**
     * 获取所有未读会话列表
     */
    Observable<List<T>> getAllTypeUnreadContactList();

    /**
     * 获取好友
     *
     * @param groupId 好友groupId
     *
     * @return Observable
     */
    Observable<T> getFriend(String groupId);

    /**
     * 获取好友
     *
     * @param uid 好友uid
     *
     * @return Observable
     */
    Observable<T> getFriendByUserId(long uid);

    /**
     * 获取未读数
     *
     * @return Observable
     */
    Observable<Integer> getUnreadCount();

    /**
     * 移除好友
     *
     * @param uid 好友uid
     *
     * @return Observable
     */
    Observable<Boolean> removeFriend(long uid, boolean withData);
}
