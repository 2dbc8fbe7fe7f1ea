/*
 * Callbacks for a pulled ad, from caching and loading through showing, clicking, completion and
 * closing, plus errors. Three of them pass the ad slot id.
 */
package com.ixvirio.xads;

import com.ixvirio.xads.entity.AdError;

public interface XAdsVideoListener {

    /**
     * 广告缓存
     */
    void onVideoCached();

    /**
     * 广告获取错误
     */
    void onVideoError(AdError adError);

    /**
     * 广告完成
     */
    void onVideoComplete(String adSlotId);

    /**
     * 广告加载完成
     */
    void onADLoad(String adSlotId);

    /**
     * 广告播放
     */
    void onAdShow();

    /**
     * 广告关闭
     */
    void onAdClose(String adSlotId);

    /**
     * 广告被点击
     */
    void onADClick();

}
