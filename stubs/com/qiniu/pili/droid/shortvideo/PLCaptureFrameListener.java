package com.qiniu.pili.droid.shortvideo;

/** Stand-in for PLDroid's frame capture listener. */
public interface PLCaptureFrameListener {
    void onFrameCaptured(PLVideoFrame frame);
}
