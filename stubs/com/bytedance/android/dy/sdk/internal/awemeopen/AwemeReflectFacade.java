package com.bytedance.android.dy.sdk.internal.awemeopen;

import com.bytedance.android.dy.sdk.api.IOpenEESdkInitCenter;

/**
 * Stand-in for the SDK's way into its video plugin, which it finds by reflection. The plugin is not
 * had here, so there is none: callers report the start as failed.
 */
final class AwemeReflectFacade {
    private AwemeReflectFacade() {
    }

    static IOpenEESdkInitCenter getOpenEESdkClass() {
        return null;
    }
}
