package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for Pangle's (CSJ) SDK entry point, an ad service that is not run here: it does not start. */
public class TTAdSdk {
    /** The code of the start failure that this stand-in reports. */
    public static final int NOT_AVAILABLE = 4000;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        callback.fail(NOT_AVAILABLE, "Pangle ads are not available");
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
