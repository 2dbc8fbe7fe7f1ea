package com.dorrotro.lib.utils;

import android.app.Application;

/**
 * The current process.
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static String getCurrentProcessName() {
        return Application.getProcessName();
    }

    /** Whether this is the app's main process (named as its package). */
    public static boolean isMainProcess() {
        String name = getCurrentProcessName();
        return name == null || name.equals(Utils.getApp().getPackageName());
    }
}
