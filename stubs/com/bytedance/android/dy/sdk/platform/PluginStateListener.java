package com.bytedance.android.dy.sdk.platform;

/** Stand-in for the Douyin open SDK's plugin listener. The SDK's video, drama and live plugins are not had here (see AwemeReflectFacade): told when a plugin is ready. */
public interface PluginStateListener {
    void onPluginLoaded(String pluginId);
}
