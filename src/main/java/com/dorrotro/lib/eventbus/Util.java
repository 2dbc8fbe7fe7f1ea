package com.dorrotro.lib.eventbus;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one listener call of a proxy: on the main thread when the post asked for it, else on the
 * posting thread.
 */
public class Util {

    private static Handler mainHandler;

    public static void post(Object event, boolean isPostMainThread, Runnable action) {
        if (!isPostMainThread || Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler().post(action);
        }
    }

    static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
