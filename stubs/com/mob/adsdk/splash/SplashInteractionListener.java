package com.mob.adsdk.splash;

/** Stand-in for MobAds' splash interaction listener. */
public interface SplashInteractionListener {
    void onAdClicked();

    void onAdExposure();

    void onAdClosed();

    void onAdTick(long millisUntilFinished);
}
