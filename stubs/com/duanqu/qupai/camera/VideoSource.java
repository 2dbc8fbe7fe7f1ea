package com.duanqu.qupai.camera;

import android.graphics.Rect;

import com.duanqu.qupai.recorder.VideoWriter;
import com.duanqu.qupai.utils.ProgressIndicator;

/** Stand-in for the Qupai SDK's camera frame source, which the camera engine implements. */
public interface VideoSource {
    boolean isReady();

    int getWidth();

    int getHeight();

    Rect getDataCrop();

    void setProgressListener(ProgressIndicator.ProgressListener listener);

    VideoWriter getVideoWriter();

    void setVideoWriter(VideoWriter writer);

    void start(long startTimeMicros);

    void stop();

    long getDuration();
}
