package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Stand-in for the HeyTap (OPPO) push client, a push service that is not run here: the device does
 * not support it, and registering reports an error.
 */
public class HeytapPushManager {
    /** The code of the failures that this stand-in reports. */
    public static final int NOT_SUPPORTED = -2;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onError(NOT_SUPPORTED, "HeyTap push is not available", context.getPackageName(), null);
        }
    }

    public static void getPushStatus() {
    }

    public static void getNotificationStatus() {
    }

    public static void requestNotificationPermission() {
    }
}
