package com.dorrotro.lib.utils;

import android.os.Environment;

/**
 * The external storage.
 */
public final class SDCardUtils {

    private SDCardUtils() {
    }

    public static boolean isSDCardEnableByEnvironment() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSDCardEnable() {
        return isSDCardEnableByEnvironment();
    }

    /** The external storage's root, or "" when it isn't mounted. */
    public static String getSDCardPathByEnvironment() {
        return isSDCardEnableByEnvironment() ? Environment.getExternalStorageDirectory().getAbsolutePath() : "";
    }
}
