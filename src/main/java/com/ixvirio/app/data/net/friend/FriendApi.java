/*
 * Client for friend-related server calls: listing friends, sending, listing and answering
 * invitations, removing a friend, and reading a user's status. Each method packs its arguments
 * into a new HashMap under the server's key names. It then delegates to sendXHttpRequest with a
 * path, the params, the entity class to decode into, and an int and a boolean that are passed
 * through as given. Most methods return that Single directly. getActiveTime converts it to an
 * Observable.
 */
package com.ixvirio.app.data.net.friend;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.friend.FriendInfoBundleEntity;
import com.ixvirio.app.data.entity.friend.FriendInviteBundleEntity;
import com.ixvirio.app.data.entity.friend.FriendsBundleEntity;
import com.ixvirio.app.data.entity.friend.UserStatusBundleEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpServerBaseApi;
import com.ixvirio.app.utils.extras.PushUriUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;

public class FriendApi extends XHttpServerBaseApi {

    @Inject
    public FriendApi(Context context, UrlCreator urlCreator, XHttpParamsProcessor xHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        super(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy, handler);
    }

    /**
     * limit and groupId are boxed as Long values in the params map.
     */
    public Single<FriendsBundleEntity> getFriendListV2(long limit, long groupId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("limit", limit);
        paramMap.put("group_id", groupId);
        return sendXHttpRequest("hunter/v2/chat/list", paramMap,
                FriendsBundleEntity.class, 2, false);
    }

    public Single<BaseEntity> inviteFriend(int from, int friendUid) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("from", from);
        paramMap.put("friend_uid", friendUid);
        Map<String, String> jumpQueryParamsMap = new HashMap<>();
        jumpQueryParamsMap.put("action", "friend");
        // The push_uri for an invitation is built by PushUriUtils from a relation path, a null
        // argument, a target name and a query map holding action=friend.
        paramMap.put("push_uri", PushUriUtils.getPushUri("/single/relation/add_friend",
                null, "ixvirio.single.home", jumpQueryParamsMap));
        return sendXHttpRequest("hunter/v1/chat/invite_request", paramMap, BaseEntity.class, 2, true);
    }

    public Single<FriendInviteBundleEntity> getInviteFriendList() {
        // The only call with no parameters: it passes a null map, and 1 where the other calls pass
        // 2.
        return sendXHttpRequest("hunter/v1/chat/get_invite", null,
                FriendInviteBundleEntity.class, 1, false);
    }

    public Single<FriendInfoBundleEntity> dealInvite(boolean isAccept, int from, int friendUid) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("is_accept", isAccept);
        paramMap.put("from", from);
        paramMap.put("friend_uid", friendUid);
        // Built the same way as in inviteFriend, but with no query map.
        paramMap.put("push_uri", PushUriUtils.getPushUri("/single/relation/accept_friend",
                null,
                "ixvirio.single.chat",
                null));
        return sendXHttpRequest("hunter/v1/chat/deal_invite", paramMap, FriendInfoBundleEntity.class, 2, true);
    }

    public Single<BaseEntity> removeFriend(int friendUid, String reason) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("content", reason);
        paramMap.put("friend_uid", friendUid);
        // Here push_uri is the bare path string, not a value built by PushUriUtils.
        paramMap.put("push_uri", "/single/relation/del_friend");
        return sendXHttpRequest("hunter/v1/chat/remove_friend", paramMap, BaseEntity.class, 2, true);
    }

    public Observable<UserStatusBundleEntity> getActiveTime(int uid){
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("receive_uid",uid);
        // The Observable from toObservable emits the single result and then completes, or emits
        // only the error.
        return sendXHttpRequest("hunter/v1/chat/user_status",paramMap,UserStatusBundleEntity.class,2,false).toObservable();
    }
}
