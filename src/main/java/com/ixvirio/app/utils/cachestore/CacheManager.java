package com.ixvirio.app.utils.cachestore;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.utils.Utils;

/**
 * The app's cache stores: one shared by all users, and two of the logged-in user (general and
 * private data), each reopened when the user changes.
 */
public final class CacheManager {

    public static final String TAG = "CacheStore";

    private static TypeCacheStore sCommonCacheStore;
    private static TypeCacheStore sUserCacheStore;
    private static TypeCacheStore sUserSecurityCacheStore;
    private static int sUid = Integer.MIN_VALUE;

    private CacheManager() {
    }

    public static synchronized TypeCacheStore getCommonCacheStore() {
        if (sCommonCacheStore == null) {
            sCommonCacheStore = new TypeCacheStore(Utils.getApp(), "cache_common");
        }
        return sCommonCacheStore;
    }

    public static synchronized TypeCacheStore getUserCacheStore() {
        openUserStores();
        return sUserCacheStore;
    }

    public static synchronized TypeCacheStore getUserSecurityCacheStore() {
        openUserStores();
        return sUserSecurityCacheStore;
    }

    private static void openUserStores() {
        int uid = AccountManager.getAccount().getUid();
        if (sUserCacheStore == null || uid != sUid) {
            sUid = uid;
            sUserCacheStore = new TypeCacheStore(Utils.getApp(), "cache_user_" + uid);
            sUserSecurityCacheStore = new TypeCacheStore(Utils.getApp(), "cache_user_security_" + uid);
        }
    }
}
