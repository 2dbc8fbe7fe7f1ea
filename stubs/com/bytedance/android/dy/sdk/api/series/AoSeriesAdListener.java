package com.bytedance.android.dy.sdk.api.series;

import android.os.Bundle;

/** Stand-in for the Douyin open SDK's drama ad listener: what happened to the ad that unlocks episodes. */
public interface AoSeriesAdListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onSkippedVideo();

    void onLoadRewardVideoError();

    void onRewardArrived(boolean isRewardValid, int rewardType, int ecpm, int sdkSource, Bundle extraInfo);
}
