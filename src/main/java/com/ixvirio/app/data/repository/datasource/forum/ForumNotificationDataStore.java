package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumDataBaseEntity;
import com.ixvirio.app.data.entity.forum.ForumNotifyInfoEntity;

import java.util.List;

import rx.Observable;

/**
 * The forum's notifications, from the server or kept locally.
 */
public interface ForumNotificationDataStore {

    Observable<List<ForumDataBaseEntity>> getList(int limit, int lastPrivateId);

    Observable<Integer> getCount();

    Observable<ForumNotifyInfoEntity> getNotifyInfo(long followLastTs, long updateLastTs);

    Observable<Boolean> clear(int globalNotiId, int privatieNotiId);
}
