package com.duanqu.qupai.minisdk.util;

import android.util.Log;

/** Stand-in for the Qupai recorder SDK's debug log: it logs only while debug is switched on. */
public class DebugUtil {
    public static boolean debug = false;

    public static void logE(String tag, String message) {
        if (debug) {
            Log.e(tag, message);
        }
    }
}
