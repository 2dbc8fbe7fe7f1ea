package com.qiniu.pili.droid.shortvideo;

/** Stand-in for PLDroid's save listener. */
public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String path);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}
