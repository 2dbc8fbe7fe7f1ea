package com.dorrotro.lib.utils;

import android.os.Build;

import java.util.Locale;

/**
 * The vendor system (ROM) of the device, by its maker: "miui", "emui", "oppo", "Funtouch", "flyme",
 * else the maker's name in lower case.
 */
public final class RomUtils {

    private static RomInfo sRom;

    private RomUtils() {
    }

    public static synchronized RomInfo getRom() {
        if (sRom == null) {
            String brand = (Build.MANUFACTURER == null ? "" : Build.MANUFACTURER).toLowerCase(Locale.ROOT);
            String name;
            if (brand.contains("xiaomi") || brand.contains("redmi")) {
                name = "miui";
            } else if (brand.contains("huawei") || brand.contains("honor")) {
                name = "emui";
            } else if (brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus")) {
                name = "oppo";
            } else if (brand.contains("vivo")) {
                name = "Funtouch";
            } else if (brand.contains("meizu")) {
                name = "flyme";
            } else {
                name = brand;
            }
            sRom = new RomInfo(name);
        }
        return sRom;
    }

    public static final class RomInfo {
        private final String romName;

        RomInfo(String romName) {
            this.romName = romName;
        }

        public String getRomName() {
            return romName;
        }
    }
}
