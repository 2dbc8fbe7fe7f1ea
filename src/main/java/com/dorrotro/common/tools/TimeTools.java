/*
 * Gives the current time shifted by a stored calibration offset in seconds, plus timestamp strings
 * for file names.
 */
package com.dorrotro.common.tools;

import com.dorrotro.lib.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeTools {

    /**
     * 获取当前校准后精确到毫秒级的时间戳
     */
    public static long getAdjustCurrentMills() {
        // An offset of 5 turns 1000 ms into 6000 ms. With nothing stored, the offset is 0.
        return TimeUtils.getNowMills() + getAdjustSeconds() * 1000;
    }

    /**
     * 获取当前校准后精确到秒级的时间戳
     */
    public static long getAdjustCurrentSeconds() {
        // Milliseconds are truncated to whole seconds before the offset is added.
        return TimeUtils.getNowMills() / 1000 + getAdjustSeconds();
    }

    /**
     * 获取当前存储的校准时间差
     */
    public static long getAdjustSeconds() {
        return SPTools.getAppSP().getLong("app_adjust_ts", 0L);
    }

    public static String getNowImageName() {
        return getNowString() + ".jpg";
    }

    public static String getNowString() {
        // Each call builds its own SimpleDateFormat, so no formatter instance is shared between
        // threads.
        return TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()));
    }

}
