package com.bytedance.android.dy.sdk.platform;

/** Stand-in for the Douyin open SDK's plugin start callback. */
public interface PluginInitCallback {
    void onPluginInitSuccess();

    /** The plugin did not start. */
    default void onPluginInitFail(String message) {
    }
}
