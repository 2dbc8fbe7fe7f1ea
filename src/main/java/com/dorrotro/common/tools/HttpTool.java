package com.dorrotro.common.tools;

import android.os.Build;

/**
 * Facts the app sends with its HTTP requests.
 */
public final class HttpTool {

    private HttpTool() {
    }

    /**
     * The app's User-Agent: the app, its version and channel, then the system and the device.
     */
    public static String getUserAgent() {
        AppInfo info = AppTools.getAppInfo();
        return AppTools.getAppScheme() + "/" + info.getAppVersionName()
                + " (" + info.getChannel() + "; Android " + Build.VERSION.RELEASE + "; "
                + info.getBrand() + " " + info.getDevice() + ")";
    }
}
