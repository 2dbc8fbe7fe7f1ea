package com.dorrotro.lib.utils;

import android.os.Looper;

/**
 * Threads.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
