package com.meishu.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Meishu ad SDK, an ad service that is not run here: it reads no device id, and
 * its loaders report no ad, on the main thread after the load call returns, as the SDK answers.
 */
public class AdSdk {
    /** The code of the "no ad" error that the Meishu stand-ins report. */
    public static final int NO_AD = 20001;
    public static final String NO_AD_MESSAGE = "no ad";

    public static void init(Context context, MSAdConfig config) {
    }

    public static void init(Context context, String appId, boolean debug, boolean useTextureView) {
    }

    public static void setDebug(boolean debug) {
    }

    /** The device's advertising id: none is read here. */
    public static String getOaid() {
        return "";
    }

    /** Runs a loader's answer on the main thread. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
