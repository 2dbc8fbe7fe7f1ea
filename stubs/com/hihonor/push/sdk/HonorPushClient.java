package com.hihonor.push.sdk;

import android.content.Context;

/**
 * Stand-in for the Honor push client, a push service that is not run here: the device does not
 * support it, and requests fail.
 */
public class HonorPushClient {
    /** The code of the failures that this stand-in reports. */
    public static final int NOT_SUPPORTED = 8001000;
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInit) {
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void turnOnNotificationCenter(HonorPushCallback<Void> callback) {
        callback.onFailure(NOT_SUPPORTED, "Honor push is not available");
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        callback.onFailure(NOT_SUPPORTED, "Honor push is not available");
    }
}
