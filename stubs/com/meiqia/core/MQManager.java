package com.meiqia.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

/**
 * Stand-in for the Meiqia customer service SDK's manager. The service is not run here: each start
 * fails on the main thread, so no client id is had.
 */
public class MQManager {
    public static final int ERROR_CODE_UNAVAILABLE = 20001;
    private static MQManager instance;

    public static void init(Context context, String appKey, final OnInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(ERROR_CODE_UNAVAILABLE, "Meiqia service is not available");
            }
        });
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    /** Nothing is connected, so there is nothing to close. */
    public void closeMeiqiaService() {
    }
}
