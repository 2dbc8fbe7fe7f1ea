/*
 * Disk-side ForumUserInfoDataStore that reads forum user info from ForumUserInfoCache, either as
 * an Observable or synchronously, and clears it through evictAll. It holds nothing but the cache
 * reference.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.entity.forum.ForumUserInfoEntity;

import rx.Observable;

public class DiskForumUserInfoDataStore implements ForumUserInfoDataStore {

    private final ForumUserInfoCache mForumUserInfoCache;

    public DiskForumUserInfoDataStore(ForumUserInfoCache forumUserInfoCache) {
        mForumUserInfoCache = forumUserInfoCache;
    }

    @Override
    public void evictAll() {
        mForumUserInfoCache.evictAll();
    }

    @Override
    public Observable<ForumUserInfoEntity> getUserInfo() {
        return mForumUserInfoCache.get();
    }

    /**
     * Blocking read that returns the cache's value directly rather than wrapping it in an
     * Observable.
     */
    @Override
    public ForumUserInfoEntity syncForumUserInfoEntity() {
        return mForumUserInfoCache.syncGet();
    }

    @Override
    public Observable<ForumUserInfoEntity> register(String nickName, int gender) {
        return null;
    }

    @Override
    public Observable<ForumUserInfoEntity> update(String nickName, int gender) {
        return null;
    }
}
