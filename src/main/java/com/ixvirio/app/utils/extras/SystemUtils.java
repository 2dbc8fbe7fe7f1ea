package com.ixvirio.app.utils.extras;

import android.os.Build;

/**
 * Which maker's system the phone runs: "sys_miui" (Xiaomi), "sys_emui" (Huawei, Honor),
 * "sys_flyme" (Meizu) or "sys_other".
 */
public class SystemUtils {

    public static String getSystem() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (maker.contains("xiaomi") || maker.contains("redmi")) {
            return "sys_miui";
        } else if (maker.contains("huawei") || maker.contains("honor")) {
            return "sys_emui";
        } else if (maker.contains("meizu")) {
            return "sys_flyme";
        }
        return "sys_other";
    }
}
