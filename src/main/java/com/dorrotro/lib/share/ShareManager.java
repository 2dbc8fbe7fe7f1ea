/*
 * Initialises MobSDK once per process with the key and secret read from the app manifest's
 * meta-data, and keeps the listener given at that time for package code to read. sContext doubles
 * as the done flag: it is set before the SDK call and cleared on any failure, so only a successful
 * init blocks later calls.
 */
package com.dorrotro.lib.share;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.mob.MobSDK;
import com.dorrotro.lib.log.LogUtil;

public final class ShareManager {

    private static Context sContext;
    private static ShareHookListener shareHookListener;

    public static void init(Context context) {
        init(context, null);
    }

    public static void init(Context context, ShareHookListener listener) {
        // Double-checked so callers lock only until the first init succeeds; after that, a later
        // init with a different listener changes nothing.
        if (sContext == null) {
            synchronized (ShareManager.class) {
                if (sContext == null) {
                    sContext = context.getApplicationContext();
                    // Stored even when the SDK call below fails; a retry overwrites it.
                    shareHookListener = listener;
                    try {
                        ApplicationInfo appInfo = context.getPackageManager()
                                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                        Bundle bundle = appInfo.metaData;
                        // Missing keys give empty strings. With no manifest meta-data at all,
                        // bundle is null, the exception is logged, MobSDK stays uninitialised
                        // and sContext is cleared so a later call can retry.
                        String shareKey = bundle.getString("SHARESDK_KEY_VALUE", "");
                        String shareSecret = bundle.getString("SHARESDK_SECRET_VALUE", "");
                        LogUtil.d("key = {}", shareKey);
                        MobSDK.init(sContext, shareKey, shareSecret);
                    } catch (Exception e) {
                        LogUtil.d("error:{}", e.getMessage());
                        sContext = null;
                    }
                }
            }
        }
    }

    /**
     * Package-private; null when init ran without a listener or has not run.
     */
    static ShareHookListener getShareHookListener() {
        return shareHookListener;
    }
}
