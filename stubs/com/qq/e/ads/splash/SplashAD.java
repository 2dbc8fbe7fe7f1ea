package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/** Stand-in for GDT's splash ad, an ad service that is not run here: every request reports no ad. */
public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelayMillis) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdError.postNoAd(listener::onNoAD);
    }
}
