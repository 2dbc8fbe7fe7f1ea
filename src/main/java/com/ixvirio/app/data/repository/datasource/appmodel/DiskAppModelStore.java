/*
 * AppModelStore that hands both reads and evictions straight to an injected AppModelCache, adding
 * no logic of its own.
 */
package com.ixvirio.app.data.repository.datasource.appmodel;

import com.ixvirio.app.data.cache.AppModelCache;
import com.ixvirio.app.data.entity.AppModelEntity;

/**
 * {@link AppModelStore} backed by the {@link AppModelCache}.
 */

public class DiskAppModelStore implements AppModelStore{

    /**
     * Cache given at construction; every operation of this store delegates to it.
     */
    private final AppModelCache mAppModelCache;

    public DiskAppModelStore(final AppModelCache appModelCache) {
        this.mAppModelCache = appModelCache;
    }

    @Override
    public AppModelEntity syncAppModelEntityDetails() {
        return mAppModelCache.syncGet();
    }

    @Override
    public void evictAll() {
        mAppModelCache.evictAll();
    }
}
