package com.dorrotro.lib.ads.gdtsdk;

/**
 * Events of a GDT banner.
 */
public interface GDTBannerAdListener {
    default void onNoAD(int code, String message) {
    }

    default void onADReceive() {
    }

    default void onADExposure() {
    }

    default void onADClosed() {
    }

    default void onADClicked() {
    }

    default void onADLeftApplication() {
    }
}
