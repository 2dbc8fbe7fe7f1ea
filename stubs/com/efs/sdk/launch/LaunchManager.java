package com.efs.sdk.launch;

import android.content.Context;

/** Stand-in for Umeng APM's launch tracing, a performance report that is not sent here. */
public class LaunchManager {
    public static void onTracePage(Context context, String page, boolean start) {
    }

    public static void onTraceEnd(Context context, String name, long time) {
    }
}
