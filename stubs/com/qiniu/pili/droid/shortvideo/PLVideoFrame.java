package com.qiniu.pili.droid.shortvideo;

/** Stand-in for a frame of PLDroid's recorder. Nothing is recorded here, so none is made. */
public interface PLVideoFrame {
    android.graphics.Bitmap toBitmap();

    int getWidth();

    int getHeight();

    long getTimestampMs();
}
