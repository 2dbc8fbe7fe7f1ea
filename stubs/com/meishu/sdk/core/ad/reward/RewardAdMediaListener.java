package com.meishu.sdk.core.ad.reward;

/** Stand-in for Meishu's rewarded video playback listener. */
public interface RewardAdMediaListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError();

    void onSkippedVideo();
}
