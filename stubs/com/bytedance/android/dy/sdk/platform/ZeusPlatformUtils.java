package com.bytedance.android.dy.sdk.platform;

import android.app.Application;

/** Stand-in for the SDK's plugin platform (Zeus): no plugin is had here, so none is fetched or loads. */
public class ZeusPlatformUtils {
    public static void initZeus(Application application) {
    }

    public static void fetchPlugin(String pluginId) {
    }

    public static boolean checkPluginState(String pluginId) {
        return false;
    }

    public static void registerZeusPluginLoadStateListener(String pluginId, PluginStateListener listener) {
    }
}
