package com.dorrotro.common.util;

import java.lang.reflect.Method;

/**
 * HarmonyOS facts of the phone.
 */
public final class HarmonyUtils {

    private HarmonyUtils() {
    }

    /**
     * The HarmonyOS version the system reports (hw_sc.build.platform.version), such as "3.1.0";
     * "" on any other system.
     */
    public static String getHarmonyVersionForBig() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object version = get.invoke(null, "hw_sc.build.platform.version", "");
            return version == null ? "" : version.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
