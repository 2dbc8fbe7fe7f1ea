/*
 * Callback contract through which UnionSdkManager reports load failures, playback events and the
 * reward check of one rewarded video.
 */
package com.ixvirio.xads.unionsdk;

public interface UnionRewardVideoAdListener {

    //激励视频展示
    void onAdShow();

    void onAdVideoBarClick();

    //激励视频关闭
    void onAdClose();

    //激励视频播放完毕
    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    void onLoadError(int code, String message);
}
