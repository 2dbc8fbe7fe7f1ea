package com.ralnebex.redpacketsdk.utils;

/** Stand-in for the red packet SDK's log: to the platform's log while debug is on. */
public class RPLog {
    public static boolean debug;

    public static void log(String tag, String message) {
        if (debug) {
            android.util.Log.d(tag, message);
        }
    }
}
