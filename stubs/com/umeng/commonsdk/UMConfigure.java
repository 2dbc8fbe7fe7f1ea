package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for Umeng's UMConfigure, the analytics setup: nothing is set up here. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
