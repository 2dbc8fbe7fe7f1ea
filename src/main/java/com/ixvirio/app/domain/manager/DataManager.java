package com.ixvirio.app.domain.manager;

import com.ixvirio.app.utils.cachestore.CacheManager;

import javax.inject.Inject;

/**
 * The signed-in user's data that screens read: their settings.
 */
public class DataManager {

    @Inject
    public DataManager() {
    }

    public Settings getSettings() {
        return new Settings();
    }

    /** The user's settings, as the user's cache store keeps them. */
    public static class Settings {
        /** Whether the user chose to hide new-notification badges (key badge_hidden; shown by default). */
        public boolean isBadgeHidden() {
            return CacheManager.getUserCacheStore().getBoolean("badge_hidden", false);
        }
    }
}
