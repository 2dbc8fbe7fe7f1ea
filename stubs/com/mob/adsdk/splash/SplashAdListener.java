package com.mob.adsdk.splash;

/** Stand-in for MobAds' splash listener. */
public interface SplashAdListener {
    void onLoaded(SplashAd ad);

    void onAdExposure();

    void onAdClosed();

    void onAdTick(long millisUntilFinished);

    void onError(int code, String message);
}
