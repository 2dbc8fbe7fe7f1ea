package com.mob.adsdk.splash;

/** Stand-in for a MobAds splash ad. No ad is ever served here, so none is made. */
public interface SplashAd {
    void setInteractionListener(SplashInteractionListener listener);
}
