/*
 * Forum settings (night theme, Wi-Fi-only images, reply order) cached in memory over
 * UserConfigRepository keys. get() loads the entity from the keys on first use. update() and each
 * updateX() write the repository, and also the in-memory entity if one is loaded. evictAll() drops
 * only the in-memory copy, so the next get() reloads the stored values.
 */
package com.ixvirio.app.data.cache.impl;

import com.ixvirio.app.data.cache.ForumSettingCache;
import com.ixvirio.app.data.entity.forum.ForumSettingEntity;
import com.ixvirio.app.data.repository.UserConfigRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ForumSettingCacheImpl implements ForumSettingCache {

    private final UserConfigRepository mUserConfigRepository;
    /**
     * Null means not loaded yet; get() fills it.
     */
    private ForumSettingEntity mForumSettingEntity = null;

    private static final String FORUM_NIGHT_THEME = "forum_night_theme";
    private static final String FORUM_REPLY_ORDER = "forum_reply_order";
    private static final String FORUM_WIFI_LOADED_FLAG = "forum_wifi_loaded_flag";


    @Inject
    public ForumSettingCacheImpl(UserConfigRepository mUserConfigRepository) {
        this.mUserConfigRepository = mUserConfigRepository;
    }

    @Override
    public ForumSettingEntity get() {

        // Missing keys fall back to false, false and 0.
        if (null == mForumSettingEntity) {
            mForumSettingEntity = new ForumSettingEntity();
            mForumSettingEntity.setNightTheme(mUserConfigRepository.getBoolean(FORUM_NIGHT_THEME, false));
            mForumSettingEntity.setOnlyWifiLoadImage(mUserConfigRepository.getBoolean(FORUM_WIFI_LOADED_FLAG, false));
            mForumSettingEntity.setReplyOrder(mUserConfigRepository.getInt(FORUM_REPLY_ORDER, 0));
        }
        return mForumSettingEntity;
    }


    @Override
    public void update(ForumSettingEntity settingEntity) {
        // Keeps the caller's instance itself, so later edits to that object show through get() but
        // are not stored until saved again.
        mForumSettingEntity = settingEntity;
        save(settingEntity);
    }

    @Override
    public void updateNightTheme(boolean isNightTheme) {
        // When nothing is loaded, only the stored value changes; the next get() reads it back.
        if (mForumSettingEntity != null) {
            mForumSettingEntity.setNightTheme(isNightTheme);
        }
        mUserConfigRepository.setBoolean(FORUM_NIGHT_THEME, isNightTheme);
    }

    @Override
    public void updateWIFIFlag(boolean isOnlyWIFILoadImage) {
        if (mForumSettingEntity != null) {
            mForumSettingEntity.setOnlyWifiLoadImage(isOnlyWIFILoadImage);
        }
        mUserConfigRepository.setBoolean(FORUM_WIFI_LOADED_FLAG, isOnlyWIFILoadImage);
    }

    @Override
    public void updateReplyOrder(int order) {

        if (mForumSettingEntity != null) {
            mForumSettingEntity.setReplyOrder(order);
        }
        mUserConfigRepository.setInt(FORUM_REPLY_ORDER, order);
    }

    private void save(ForumSettingEntity settingEntity) {
        mUserConfigRepository.setBoolean(FORUM_NIGHT_THEME, settingEntity.isNightTheme());
        mUserConfigRepository.setBoolean(FORUM_WIFI_LOADED_FLAG, settingEntity.isOnlyWifiLoadImage());
        mUserConfigRepository.setInt(FORUM_REPLY_ORDER, settingEntity.getOrder());
    }

    @Override
    public void evictAll() {
        // Stored values are kept; only the memory copy is dropped.
        mForumSettingEntity = null;
    }
}
