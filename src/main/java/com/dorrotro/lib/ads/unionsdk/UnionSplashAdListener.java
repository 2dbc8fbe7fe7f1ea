package com.dorrotro.lib.ads.unionsdk;

import android.view.View;

/**
 * Events of a Pangle splash ad.
 */
public interface UnionSplashAdListener {
    default void onAdLoad() {
    }

    default void onAdLoadFail() {
    }

    default void onAdShow(View view, int type) {
    }

    default void onAdClicked(View view, int type) {
    }

    default void onAdSkip() {
    }

    default void onAdTimeOver() {
    }

    default void onAdTimeOut() {
    }

    default void onAdError(int code, String message) {
    }
}
