package com.bytedance.android.dy.sdk.internal.zeus;

import android.app.Application;

import com.bytedance.android.dy.sdk.platform.PluginInitCallback;

/** Stand-in for the SDK's video plugin starter: the video plugin is not had here, so starting fails. */
public class ZeusVideoPluginHelper {
    public static void initZeusVideo(Application application, boolean isMainProcess, PluginInitCallback callback) {
        callback.onPluginInitFail("the video plugin is not available");
    }
}
