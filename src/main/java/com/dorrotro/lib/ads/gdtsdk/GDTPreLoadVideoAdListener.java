package com.dorrotro.lib.ads.gdtsdk;

import com.qq.e.comm.util.AdError;

/**
 * Events of a preloaded GDT reward video.
 */
public interface GDTPreLoadVideoAdListener {
    default void onADLoad() {
    }

    default void onVideoCached() {
    }

    default void onADShow() {
    }

    default void onADExpose() {
    }

    default void onReward() {
    }

    default void onADClick() {
    }

    default void onVideoComplete() {
    }

    default void onADClose() {
    }

    default void onError(AdError adError) {
    }
}
