package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/** Stand-in for GDT's self-rendered ad listener. */
public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
