/*
 * Debug logging under the tag TaskLog, active only while TaskHelper.isDebug() is true. Each d and
 * e call fills the {} placeholders of its format with its arguments in 【 】 brackets. It then
 * writes through android.util.Log, with or without a throwable.
 */
package com.jalrario.trade.android.sdk.task;

import android.util.Log;

public class TaskLogUtil {

    public static void d(String format, Object... arguments) {

        d(null, format, arguments);
    }

    public static void d(Throwable e, String format, Object... arguments) {

        if (TaskHelper.isDebug()) {
            format = replaceParams(format, arguments);

            if (null ==e) {
                Log.d("TaskLog", format);
            } else {
                Log.d("TaskLog", format, e);
            }
        }
    }

    public static void e(String format, Object... arguments) {

        e(null, format, arguments);
    }

    public static void e(Throwable e, String format, Object... arguments) {

        if (TaskHelper.isDebug()) {
            format = replaceParams(format, arguments);

            if (null ==e) {
                Log.e("TaskLog", format);
            } else {
                Log.e("TaskLog", format, e);
            }
        }
    }

    /**
     * Placeholders are found in the unchanged format, so deltaSize offsets them into the growing
     * builder. For "a{}b{}" with 1 and 2, the first replace starts at 1, deltaSize becomes 3, and
     * the second starts at 4 + 3 = 7, giving "a【 1 】b【 2 】". Surplus arguments are dropped and
     * surplus placeholders stay literal.
     */
    private static String replaceParams(String format, final Object... arguments) {
        StringBuilder sssss = new StringBuilder(format);
        String key = "{}";
        String delta = "【 ";
        String delta2 = " 】";
        int pre = 0;
        int deltaSize = 0;
        if (arguments != null) {

            for (Object arg : arguments) {
                pre = format.indexOf(key, pre);

                if (pre >= 0) {
                    String v = delta + arg + delta2;

                    int start = pre + deltaSize;

                    sssss.replace(start, start + key.length(), v);
                    pre += key.length();
                    deltaSize += v.length() - key.length();
                }
            }
        }

        return sssss.toString();
    }
}
