package com.qiniu.pili.droid.shortvideo;

/** Stand-in for PLDroid's focus listener. */
public interface PLFocusListener {
    void onManualFocusStart(boolean result);

    void onManualFocusStop(boolean result);

    void onManualFocusCancel();

    void onAutoFocusStart();

    void onAutoFocusStop();
}
