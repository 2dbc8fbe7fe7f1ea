package com.bytedance.android.openliveplugin.stub.logger;

/** Stand-in for the live plugin's log: to the platform's log. */
public class TTLogger {
    public static void d(String message) {
        android.util.Log.d("TTLogger", message);
    }
}
