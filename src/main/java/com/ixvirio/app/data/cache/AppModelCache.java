package com.ixvirio.app.data.cache;

import com.ixvirio.app.data.entity.AppModelEntity;

/**
 * Interface for AppModelEntity Cache.
 */
public interface AppModelCache {

    /**
     * Get the current {@link AppModelEntity}.
     *
     * @return The current {@link AppModelEntity}.
     */
    AppModelEntity syncGet();

    /**
     * Clear all appmodel from the cache.
     */
    void evictAll();

}
