package com.ixvirio.app.feature.skinlib.listener;

/**
 * Told when the skin changes (a skin loaded or the default restored).
 */
public interface SkinObserver {
    void onSkinUpdate();
}
