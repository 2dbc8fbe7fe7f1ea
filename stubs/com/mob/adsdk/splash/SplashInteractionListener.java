package com.mob.adsdk.splash;

/** Stand-in for MobAds' splash click listener. */
public interface SplashInteractionListener {
    void onAdClicked();
}
