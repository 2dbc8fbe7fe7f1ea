package com.ixvirio.app.data.repository.datasource.forum;

import rx.Observable;

/**
 * Following other forum users.
 */
public interface ForumFollowDataStore {

    Observable<Boolean> followUser(int uid, int action);

    Observable<Boolean> isFollowUser(int uid);

    Observable<Boolean> hasNewFollow(long lastUpdateTs);
}
