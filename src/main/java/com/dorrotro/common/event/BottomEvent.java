package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 屏蔽底部广告的处理
 */
public interface BottomEvent extends IEvent {

    /**
     * 屏蔽底部banner
     */
    public void onShowBottom(boolean isShow);

    /**
     * 屏蔽插页广告
     */
    public void showInterstitialAd();



}
