package com.ixvirio.app.utils;

import android.os.Looper;

/**
 * Thread checks that fail at once.
 */
public class Preconditions {

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("not on the main thread");
        }
    }
}
