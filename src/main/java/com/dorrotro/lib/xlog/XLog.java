package com.dorrotro.lib.xlog;

import android.util.Log;

/**
 * The log of the XTcp client: each line names where it was written (file, line, function).
 */
public class XLog {

    private static final String TAG = "XLog";

    public static void logD(String file, int line, String function, String message) {
        Log.d(TAG, place(file, line, function) + message);
    }

    public static void logE(String file, int line, String function, String message) {
        Log.e(TAG, place(file, line, function) + message);
    }

    private static String place(String file, int line, String function) {
        boolean none = (file == null || file.isEmpty()) && (function == null || function.isEmpty());
        return none ? "" : "[" + file + ":" + line + " " + function + "] ";
    }
}
