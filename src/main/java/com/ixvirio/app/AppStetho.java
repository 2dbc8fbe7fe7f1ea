/*
 * Exposes a static initialize call that takes a context and a debug-build flag.
 */
package com.ixvirio.app;

import android.content.Context;

public class AppStetho {
    public static void initialize(Context context,boolean isApkDebug){
    }
}
