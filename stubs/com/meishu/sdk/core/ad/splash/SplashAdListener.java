package com.meishu.sdk.core.ad.splash;

/** Stand-in for the splash listener of Meishu's older API. */
public interface SplashAdListener {
    void onAdLoaded(ISplashAd ad);

    void onAdExposure();

    void onAdError();

    void onAdPresent(ISplashAd ad);

    void onAdTimeOver(ISplashAd ad);

    void onAdClosed();

    void onAdSkip(ISplashAd ad);
}
