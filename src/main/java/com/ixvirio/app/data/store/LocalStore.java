package com.ixvirio.app.data.store;

import com.ixvirio.app.utils.cachestore.CacheManager;

import javax.inject.Inject;

/**
 * The signed-in user's flags kept on the device (the user's cache store).
 */
public class LocalStore {

    @Inject
    public LocalStore() {
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return CacheManager.getUserCacheStore().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        CacheManager.getUserCacheStore().save(key, value);
    }
}
