package com.ixvirio.app.model.cache;

import com.ixvirio.app.utils.cache.CacheUtils;

/**
 * The cached texts of the older screens; the same cache as {@link CacheUtils}.
 */
public final class CacheManager {

    private CacheManager() {
    }

    public static void clear() {
        CacheUtils.clear();
    }
}
