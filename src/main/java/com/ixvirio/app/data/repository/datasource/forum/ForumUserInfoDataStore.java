package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.entity.forum.ForumUserInfoEntity;

import rx.Observable;

/**
 * The user's own forum account, from the server or the local cache.
 */
public interface ForumUserInfoDataStore {

    void evictAll();

    Observable<ForumUserInfoEntity> getUserInfo();

    ForumUserInfoEntity syncForumUserInfoEntity();

    Observable<ForumUserInfoEntity> register(String nickName, int gender);

    Observable<ForumUserInfoEntity> update(String nickName, int gender);
}
