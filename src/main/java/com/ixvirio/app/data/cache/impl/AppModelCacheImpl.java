/*
 * syncGet reads the current AppModelEntity from AccountOldDataTransform on every call, so callers
 * get whatever that source holds at the moment of the call.
 */
package com.ixvirio.app.data.cache.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.cache.AppModelCache;
import com.ixvirio.app.data.entity.AppModelEntity;
import com.ixvirio.app.data.repository.AccountOldDataTransform;
import com.ixvirio.app.utils.log.LogUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link AppModelCache} for implementation.
 */
@Singleton
public class AppModelCacheImpl implements AppModelCache {

    private final Context mContext;
    private AppModelEntity mAppModelEntity = null;

    @Inject
    Gson mGson;

    /**
     * Constructs of {@link AppModelCache}.
     *
     * @param context A
     *                {@link Context}.
     */
    @Inject
    public AppModelCacheImpl(Context context) {
        // Keeps the application-wide context instead of the one passed in, because this singleton
        // may outlive a shorter-lived Context.
        this.mContext = context.getApplicationContext();
    }


    @Override
    public AppModelEntity syncGet() {
        return read();
    }

    @Override
    public void evictAll() {
        LogUtil.d("evictAll");
        mAppModelEntity = null;
    }


    /**
     * Get {@link AppModelEntity} from {@link AccountOldDataTransform}.
     */
    private AppModelEntity read() {
        // Nothing is memoized here, so each call goes back to AccountOldDataTransform.
        return AccountOldDataTransform.getAppModelEntity();
    }
}
