package com.dorrotro.lib.ads.gdtsdk;

/**
 * Events of a GDT splash ad.
 */
public interface GDTSplashAdListener {
    default void onADDismissed() {
    }

    default void onNoAd(String message) {
    }

    default void onADPresent() {
    }

    default void onADClicked() {
    }

    default void onADTick(long millisUntilFinished) {
    }

    default void onADExposure() {
    }

    default void onADLoaded(long expireTimestamp) {
    }
}
