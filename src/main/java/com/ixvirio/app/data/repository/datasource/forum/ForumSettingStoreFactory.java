/*
 * A singleton that keeps one ForumSettingCache and wraps it in a new DiskForumSettingDataStore
 * each time createForumProfileDisk is called, so every store it returns is built on the same cache
 * object.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.cache.ForumSettingCache;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ForumSettingStoreFactory {

    private final ForumSettingCache mForumSettingCache;

    @Inject
    public ForumSettingStoreFactory(ForumSettingCache forumSettingCache) {
        mForumSettingCache = forumSettingCache;
    }

    public DiskForumSettingDataStore createForumProfileDisk() {
        return new DiskForumSettingDataStore(mForumSettingCache);
    }


}
