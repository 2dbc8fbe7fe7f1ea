package com.ixvirio.app.utils;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public class DeviceUtil {

    private static final String[] SAMSUNG_S10_MODELS = {"SM-G970", "SM-G973", "SM-G975", "SM-G977"};

    /**
     * Whether the device is one of Samsung's Galaxy S10 models (its model name begins with one of
     * their model numbers).
     */
    public static boolean isSamsungS10Series() {
        String model = Build.MODEL;
        if (model == null || !"samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            return false;
        }
        for (String prefix : SAMSUNG_S10_MODELS) {
            if (model.toUpperCase().startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
