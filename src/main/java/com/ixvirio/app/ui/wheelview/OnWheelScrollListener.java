package com.ixvirio.app.ui.wheelview;

/** Told when a wheel starts turning and when it has come to rest on an item. */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
