package com.ixvirio.app.data.repository.datasource.appmodel;

import android.content.Context;

import com.ixvirio.app.data.cache.AppModelCache;

/**
 * Hands out the store of the signed-in account, which is kept on the device.
 */
public class AppModelStoreFactory {

    private final Context mContext;
    private final AppModelCache mAppModelCache;

    public AppModelStoreFactory(Context context, AppModelCache appModelCache) {
        this.mContext = context;
        this.mAppModelCache = appModelCache;
    }

    public AppModelStore create() {
        return new DiskAppModelStore(mAppModelCache);
    }
}
