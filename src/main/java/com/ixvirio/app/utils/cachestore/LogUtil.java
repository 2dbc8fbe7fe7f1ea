/*
 * Writes error messages, with an optional exception trace, to Android's error log under
 * CacheManager's tag.
 */
package com.ixvirio.app.utils.cachestore;

import android.util.Log;

/**
 * Note:统一打印错误日志
 */
public class LogUtil {

    public static void e(String msg) {
        Log.e(CacheManager.TAG, msg);
    }

    public static void e(String msg, Exception e) {
        Log.e(CacheManager.TAG, msg, e);
    }
}
