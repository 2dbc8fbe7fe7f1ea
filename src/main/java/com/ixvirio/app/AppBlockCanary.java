/*
 * Exposes a static start call that takes a context and a debug-build flag.
 */
package com.ixvirio.app;

import android.content.Context;

public class AppBlockCanary {
    public static void start(Context context,boolean isApkDebug){
    }
}
