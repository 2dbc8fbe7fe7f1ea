package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for a Pangle (CSJ) splash ad. No ad is served here, so none is made. */
public interface CSJSplashAd {
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    View getSplashView();

    int getInteractionType();

    void setSplashAdListener(SplashAdListener listener);
}
