package com.mob.adsdk.splash;

/** Stand-in for MobAds' splash load listener. */
public interface SplashAdListener {
    void onLoaded(SplashAd ad);

    void onError(int code, String message);
}
