package com.ixvirio.app.data.net;

import com.dorrotro.common.tools.AppTools;

/**
 * What the app tells its servers about itself: channel, device model and OS version, app
 * version and whether the device is rooted. Read from the shared layer's app info. The app's
 * single instance is made as the app starts, so its time of making stands for the start.
 */
public class AppInfo {

    private final String channel;
    private final String device;
    private final String deviceVersion;
    private final String appVer;
    private final boolean root;
    private final long startTs = System.currentTimeMillis();

    public AppInfo(String channel, String device, String deviceVersion, String appVer, boolean root) {
        this.channel = channel;
        this.device = device;
        this.deviceVersion = deviceVersion;
        this.appVer = appVer;
        this.root = root;
    }

    /**
     * The app info of this install, as the shared layer reads it.
     */
    public static AppInfo fromAppTools() {
        return new AppInfo(AppTools.getAppInfo().getChannel(), AppTools.getAppInfo().getDevice(),
                AppTools.getAppInfo().getDeviceVersion(), AppTools.getAppInfo().getAppVersionName(),
                AppTools.getAppInfo().isRoot());
    }

    public String getChannel() {
        return channel;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getAppVer() {
        return appVer;
    }

    public boolean isRoot() {
        return root;
    }

    /**
     * When this app info was made, in milliseconds.
     */
    public long getStartTs() {
        return startTs;
    }
}
