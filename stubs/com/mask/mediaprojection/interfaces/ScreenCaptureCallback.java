package com.mask.mediaprojection.interfaces;

import android.graphics.Bitmap;

/** Stand-in for the screen capture library's capture callback. */
public abstract class ScreenCaptureCallback {
    public void onSuccess(Bitmap bitmap) {
    }

    public void onFail() {
    }
}
