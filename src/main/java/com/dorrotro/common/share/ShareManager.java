/*
 * Initializes the MobSDK sharing library once and keeps a share hook listener, which other classes
 * in this package read through getShareHookListener. init stores the application context of
 * whatever context is passed. Only the first call that completes without an exception takes
 * effect, and later calls and the listeners they pass are ignored.
 */
package com.dorrotro.common.share;

import android.content.Context;

import com.mob.MobSDK;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.share.ShareHookListener;

/**
 * 分享管理
 *
 */
public final class ShareManager {
    private static Context sContext;
    private static ShareHookListener shareHookListener;

    static ShareHookListener getShareHookListener() {
        return shareHookListener;
    }

    /**
     * 初始化
     */
    public static void init(final Context context) {
        // Delegates with no hook listener, so getShareHookListener returns null after this form
        // succeeds.
        init(context, null);
    }

    /**
     * 初始化
     *
     */
    public static void init(final Context context, ShareHookListener shareHookListener) {
        // Double-checked on sContext. The unlocked test skips the lock once init has succeeded,
        // and the locked test stops two racing callers from both initializing.
        if (sContext == null) {
            synchronized (ShareManager.class) {
                if (sContext == null) {
                    sContext = context.getApplicationContext();
                    ShareManager.shareHookListener = shareHookListener;
                    // SDK init failures are logged and clear sContext, so a later call can retry.
                    try {
                        LogUtil.d("key = {}", "YOUR_MOB_APP_KEY");
                        MobSDK.init(sContext, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
                    } catch (Exception e) {
                        LogUtil.d("error:{}", e.getMessage());
                        sContext = null;
                    }

                }
            }
        }
    }

}
