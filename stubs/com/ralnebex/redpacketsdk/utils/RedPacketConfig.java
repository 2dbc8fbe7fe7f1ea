package com.ralnebex.redpacketsdk.utils;

import android.content.Context;

/** Stand-in for the red packet SDK's configuration: the app's name and organisation, from the app itself. */
public class RedPacketConfig {
    private static final RedPacketConfig INSTANCE = new RedPacketConfig();
    private Context context;

    public static RedPacketConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The app's label. */
    public String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** The app's package, which names the organisation's app to the red packet service. */
    public String getOrgName(Context context) {
        return context.getPackageName();
    }
}
