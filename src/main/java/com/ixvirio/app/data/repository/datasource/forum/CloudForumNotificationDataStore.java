/*
 * Notification source that forwards list, count, info and clear requests to one notification API.
 * Three of its methods return the API's Observable as is. getNotifyInfo alone receives a different
 * response type from the API and converts it with toObservable.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumDataBaseEntity;
import com.ixvirio.app.data.entity.forum.ForumNotifyInfoEntity;
import com.ixvirio.app.data.net.forum.ForumNotificationApi;

import java.util.List;

import rx.Observable;

/**
 * 通知列表网络请求
 */
public class CloudForumNotificationDataStore implements ForumNotificationDataStore {

    private final ForumNotificationApi mForumNotificationApi;

    public CloudForumNotificationDataStore(ForumNotificationApi forumNotificationApi) {
        this.mForumNotificationApi = forumNotificationApi;
    }

    @Override
    public Observable<List<ForumDataBaseEntity>> getList(int limit, int lastPrivateId) {
        // The list pages by the last private notification ID rather than by an offset.
        return mForumNotificationApi.getList(limit, lastPrivateId);
    }

    @Override
    public Observable<Integer> getCount() {
        return mForumNotificationApi.getCount();
    }

    @Override
    public Observable<ForumNotifyInfoEntity> getNotifyInfo(long followLastTs, long updateLastTs) {
        // Both timestamps go to a single info call, so follow and update state arrive together in
        // one entity.
        return mForumNotificationApi.getNotifyInfo(followLastTs,updateLastTs).toObservable();
    }

    @Override
    public Observable<Boolean> clear(int globalNotiId, int privatieNotiId) {
        return mForumNotificationApi.clear(globalNotiId,privatieNotiId);
    }
}
