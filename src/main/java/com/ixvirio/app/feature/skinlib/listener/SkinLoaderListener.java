package com.ixvirio.app.feature.skinlib.listener;

/**
 * Follows one skin load: started, its progress in percent, then succeeded or failed with a message.
 */
public interface SkinLoaderListener {
    void onStart();

    void onProgress(int percent);

    void onSuccess();

    void onFailed(String errMsg);
}
