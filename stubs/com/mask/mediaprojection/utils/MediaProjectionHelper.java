package com.mask.mediaprojection.utils;

import android.content.Context;
import android.content.Intent;

import com.mask.mediaprojection.interfaces.MediaProjectionNotificationEngine;
import com.mask.mediaprojection.interfaces.ScreenCaptureCallback;

/**
 * Stand-in for the screen capture library (not served by any registry). The device's screen
 * capture is not had here: no capture service runs, and each capture fails.
 */
public class MediaProjectionHelper {
    private static final MediaProjectionHelper INSTANCE = new MediaProjectionHelper();

    public static MediaProjectionHelper getInstance() {
        return INSTANCE;
    }

    public void setNotificationEngine(MediaProjectionNotificationEngine engine) {
    }

    public void startService(Context context) {
    }

    public void stopService(Context context) {
    }

    public void createVirtualDisplay(int requestCode, int resultCode, Intent data, boolean isScreenCapture,
                                     boolean isMediaRecorder, ScreenCaptureCallback callback) {
        callback.onFail();
    }
}
