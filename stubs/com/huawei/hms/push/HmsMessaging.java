package com.huawei.hms.push;

import android.content.Context;

/** Stand-in for HMS messaging settings: nothing to set here. */
public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enabled) {
    }
}
