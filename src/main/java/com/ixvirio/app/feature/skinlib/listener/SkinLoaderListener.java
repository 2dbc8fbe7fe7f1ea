package com.ixvirio.app.feature.skinlib.listener;

/**
 * Follows one skin load: started, then succeeded or failed with a message.
 */
public interface SkinLoaderListener {
    void onStart();

    void onSuccess();

    void onFailed(String errMsg);
}
