/*
 * Gives static log-style calls (e, d, i, v, w) that each wrap a Runnable and hand it to a Handler
 * bound to the main Looper, so the Runnable runs on the UI thread whichever thread made the call.
 * The Throwable-only overloads forward to the three-argument forms with an empty message. Each
 * Runnable body is empty, so the tag, message and throwable are captured but never written
 * anywhere.
 */
package com.ixvirio.xads.utils;

import android.os.Handler;
import android.os.Looper;

public class XAdsLog {
    private static Handler gHandler = null;
    static {
        // Runs once when the class loads; Looper.getMainLooper() can be read from any thread, so
        // the first call may come from a background thread.
        gHandler = new Handler(Looper.getMainLooper());
    }

    public static void e(final String TAG, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void d(final String TAG, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void i(final String TAG, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void v(final String TAG, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void w(final String TAG, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Passes an empty string as the message, so the throwable-only form and the
     * message-plus-throwable form end in the same post.
     */
    public static void d(String TAG, Throwable e) {
        d(TAG, "", e);
    }

    public static void d(final String TAG, final String msg, final Throwable e) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void v(String TAG, Throwable e) {
        v(TAG, "", e);
    }

    public static void v(final String TAG, final String msg, final Throwable e) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void i(String TAG, Throwable e) {
        i(TAG, "", e);
    }

    public static void i(final String TAG, final String msg, final Throwable e) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void w(String TAG, Throwable e) {
        w(TAG, "", e);
    }

    public static void w(final String TAG, final String msg, final Throwable e) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void e(String TAG, Throwable e) {
        e(TAG, "", e);
    }

    public static void e(final String TAG, final String msg, final Throwable e) {
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    // 投递到主线程执行，任务本身不输出任何日志
    private static void post(Runnable runnable) {
        // Guards the post; after the static block gHandler is never reassigned, so in the code
        // here it always holds the main-thread handler.
        if (gHandler != null) {
            gHandler.post(runnable);
        }
    }

    private static void postDelayed(Runnable runnable, long delay) {
        if (gHandler != null) {
            gHandler.postDelayed(runnable, delay);
        }
    }
}
