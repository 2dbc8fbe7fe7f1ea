package com.ixvirio.redpoint;

/**
 * Callback for a single RedDot. It receives the dot that changed.
 */
public interface RedDotDataObserver {

    void onRedDotChanced(RedDot redDot);
}
