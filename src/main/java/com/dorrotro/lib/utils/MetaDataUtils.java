package com.dorrotro.lib.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The meta-data of the app's manifest.
 */
public final class MetaDataUtils {

    private MetaDataUtils() {
    }

    /** The application's meta-data value of the key as text, or "" when absent. */
    public static String getMetaDataInApp(String key) {
        try {
            ApplicationInfo info = Utils.getApp().getPackageManager()
                    .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
