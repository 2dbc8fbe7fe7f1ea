package com.ixvirio.tool.log;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Process queries of the log window.
 */
public class ProgessUtils {

    /** Whether a service of this class name runs now. */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
