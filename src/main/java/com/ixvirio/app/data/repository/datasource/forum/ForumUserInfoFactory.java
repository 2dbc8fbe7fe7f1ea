/*
 * Keeps a ForumUserInfoApi and a ForumUserInfoCache and builds two kinds of ForumUserInfoDataStore
 * from them. create gives a cloud store that uses both, and createDisk gives a disk store that
 * uses only the cache. Each call returns a new store, but stores from both methods share the same
 * cache object.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.net.forum.ForumUserInfoApi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ForumUserInfoFactory {
    private ForumUserInfoApi mAPi;
    private ForumUserInfoCache mForumUserInfoCache;

    @Inject
    public ForumUserInfoFactory(ForumUserInfoApi api, ForumUserInfoCache forumUserInfoCache) {
        mAPi = api;
        mForumUserInfoCache = forumUserInfoCache;
    }

    public ForumUserInfoDataStore create(){
        return new CloudForumUserInfoDataStore(mAPi,mForumUserInfoCache);
    }

    public ForumUserInfoDataStore createDisk(){
        return new DiskForumUserInfoDataStore(mForumUserInfoCache);
    }

}
