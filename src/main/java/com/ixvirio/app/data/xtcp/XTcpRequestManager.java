/*
 * Decides whether data must be fetched from the server and runs that fetch. Only the lover-invite
 * check can return true, because both friend checks return false. syncAllNeedSyncData wraps
 * syncRequestIfNeed and keeps IS_IN_SYNCING true while the fetch runs. Persistent flags live in
 * the user cache store, while HAS_QUERY_LOVER_INVITE and IS_IN_SYNCING exist only in memory for
 * the process. init must run before syncRequestIfNeed, which uses the api and dispatcher that init
 * creates.
 */
package com.ixvirio.app.data.xtcp;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.entity.InviteUserListEntity;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.utils.cachestore.CacheManager;

import rx.Observable;
import rx.functions.Action0;

public class XTcpRequestManager {
    private static final String Friend_List_Request = "friend_list_request";

    private static final String Friend_Invite_List_Request = "friend_invite_list_request";

    private static final String Process_All_Lover_Invite_List_Request = "process_all_lover_invite_list_request";

    private static boolean IS_IN_SYNCING = false;

    private static PushDispatcher pushDispatcher;

    private static AccountApi accountApi;

    /**
     * In-memory marker that the invite query finished in this process; resetFlag leaves it
     * unchanged.
     */
    private static boolean HAS_QUERY_LOVER_INVITE = false;

    public static void init(PushDispatcher pushDispatcher) {
        XTcpRequestManager.accountApi = new AccountApi();
        XTcpRequestManager.pushDispatcher = pushDispatcher;
    }

    public static void setIsInSyncing(boolean isInSyncing) {
        IS_IN_SYNCING = isInSyncing;
    }

    public static boolean isIsInSyncing() {
        return IS_IN_SYNCING;
    }

    public static boolean isNeedSyncData() {
        return isNeedSyncFriendData() || isNeedQueryLoverInviteListRemote();
    }

    public static boolean isNeedSyncFriendData() {
        return isNeedQueryFriendListRemote() || isNeedQueryFriendInviteListRemote();
    }

    public static boolean isNeedQueryFriendListRemote() {
        // Returns false without reading the value setNeedQueryFriendListRemote stores, so
        // isNeedSyncFriendData is always false.
        return false;

    }

    public static boolean isNeedQueryFriendInviteListRemote() {
        return false;
    }

    public static void setNeedQueryFriendListRemote(boolean need) {
        CacheManager.getUserCacheStore().save(Friend_List_Request, need);
    }

    public static void setNeedQueryFriendInviteListRemote(boolean need) {
        CacheManager.getUserCacheStore().save(Friend_Invite_List_Request, need);
    }

    public static boolean isNeedQueryLoverInviteListRemote() {
        if (AccountManager.isLogin()) {
            if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
                // True only for a logged-in account without a lover whose cached "all processed"
                // flag is false and whose invites were not yet queried in this process.
                if (!CacheManager.getUserCacheStore().getBoolean(Process_All_Lover_Invite_List_Request, false) && !HAS_QUERY_LOVER_INVITE) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void setHasQueryLoverInvite(boolean hasQueryLoverInvite){
        HAS_QUERY_LOVER_INVITE = hasQueryLoverInvite;
    }

    public static void resetFlag() {
        // Marks both friend lists for refresh and clears the processed-invites flag in the user
        // cache.
        CacheManager.getUserCacheStore().save(Friend_Invite_List_Request, true);
        CacheManager.getUserCacheStore().save(Friend_List_Request, true);
        CacheManager.getUserCacheStore().save(Process_All_Lover_Invite_List_Request, false);
    }

    public static void resetHasProcessAllLoverInvite() {
        CacheManager.getUserCacheStore().save(Process_All_Lover_Invite_List_Request, false);
    }

    public static Observable<InviteUserListEntity> syncAllNeedSyncData() {
        LogUtil.d("syncAllNeedSyncData");
        // The flag turns on at subscribe and off on completion or error.
        return syncRequestIfNeed().doOnSubscribe(() -> setIsInSyncing(true))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        setIsInSyncing(false);
                    }
                })
                .doOnError(e -> setIsInSyncing(false));
    }

    public static Observable<InviteUserListEntity> syncRequestIfNeed() {
        if (isNeedQueryLoverInviteListRemote()) {
            // Once the request completes, HAS_QUERY_LOVER_INVITE is set, so later checks in this
            // process skip the query even if requests remained.
            return accountApi.inviteRequest()
                    .doOnNext(userListEntity -> {
                        // Only the first pending request goes to the dispatcher. A null or empty
                        // list records that all invites are processed; this persists in the cache
                        // and stops later queries.
                        if (userListEntity.getRequestsList() != null && !userListEntity.getRequestsList().isEmpty()) {
                            pushDispatcher.processBindRequest(userListEntity.getRequestsList().get(0));
                        } else {
                            setHasProcessAllInviteList(true);
                        }
                    }).doOnCompleted(() -> setHasQueryLoverInvite(true));
        }
        // When no query is needed, the stream completes at once with no items, which still clears
        // IS_IN_SYNCING.
        return Observable.empty();
    }

    private static void setHasProcessAllInviteList(boolean flag) {
        CacheManager.getUserCacheStore().save(Process_All_Lover_Invite_List_Request, flag);
    }
}
