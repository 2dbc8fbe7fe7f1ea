package com.ixvirio.app.presentation.home.view.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 更新宝币数目
 */
public interface CoinRechargeEvent extends IEvent {

    /**
     * 更新金币数目
     */
    void updateGoldSuccess();
}
