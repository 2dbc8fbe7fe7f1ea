package com.dorrotro.lib.utils;

import java.io.File;

/**
 * The app's folders.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /** The app's private data folder (/data/data/package). */
    public static String getDataPath() {
        return Utils.getApp().getApplicationInfo().dataDir;
    }

    /** A file name in the app's private data folder. */
    public static String getAppDataPath(String name) {
        return getDataPath() + File.separator + name;
    }

    /** The app's cache folder on external storage, or "" when there is none. */
    public static String getExternalAppCachePath() {
        File dir = Utils.getApp().getExternalCacheDir();
        return dir == null ? "" : dir.getAbsolutePath();
    }
}
