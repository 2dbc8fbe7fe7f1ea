package com.dorrotro.lib.ads.unionsdk;

/**
 * Events of a Pangle reward video.
 */
public interface UnionRewardVideoAdListener {
    default void onLoadError(int code, String message) {
    }

    default void onAdShow() {
    }

    default void onAdVideoBarClick() {
    }

    default void onAdClose() {
    }

    default void onVideoComplete() {
    }

    default void onVideoError() {
    }

    default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
    }
}
