/*
 * Contract for an ad service that is initialized with an app key and then pulls, plays and queries
 * ads by slot id, reporting loading and playback through a video listener.
 */
package com.ixvirio.xads;

import android.app.Activity;
import android.content.Context;

public interface XAdsManager {

    /**
     * 初始化xads
     */
    void initXAds(Context context, String appKey, XAdsInitListener listener);
    /**
     * 初始化是否成功
     */
    boolean getInitIsOk();

    /**
     * 查询 系统 信息
     */
    String querySystemInfo(Context context);

    /**
     * xea 拉取广告
     */
    void xeaPullAds(Activity activity, String adSlotId, XAdsVideoListener listener);

    /**
     * xea 播放广告
     */
    void xeaPlayAds(Activity activity, String adSlotId);

    /**
     * 检查广告 存在情况
     */
    String xeaQueryAds(String adSlotId) ;


}
