/*
 * Thin facade over ForumSettingCache: it returns the cached forum settings entity and passes each
 * setting change (night theme, Wi-Fi flag, reply order) or a full eviction straight to the cache.
 * It keeps no state of its own.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.cache.ForumSettingCache;
import com.ixvirio.app.data.entity.forum.ForumSettingEntity;

public class DiskForumSettingDataStore {

    private final ForumSettingCache mForumSettingCache;

    public DiskForumSettingDataStore(ForumSettingCache forumSettingCache) {
        mForumSettingCache = forumSettingCache;
    }

    public ForumSettingEntity getForumProfile() {
        return mForumSettingCache.get();
    }

    public void updateNightTheme(boolean enable) {
        mForumSettingCache.updateNightTheme(enable);
    }

    public void updateWIFIFlag(boolean enable) {
        mForumSettingCache.updateWIFIFlag(enable);
    }

    public void updateReplyOrder(int order) {
        mForumSettingCache.updateReplyOrder(order);
    }

    public void evictAll() {
        mForumSettingCache.evictAll();
    }
}
