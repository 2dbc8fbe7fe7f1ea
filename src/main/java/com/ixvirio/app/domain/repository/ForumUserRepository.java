package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.forum.ForumUserInfo;

import rx.Observable;

/**
 * Forum users' info, cached.
 */
public interface ForumUserRepository {

    Observable<ForumUserInfo> register(String nickname, int gender);

    Observable<ForumUserInfo> updateUserInfo(String nickname, int gender);

    Observable getUserInfo();

    ForumUserInfo syncUserInfo();

    void evictAll();
}
