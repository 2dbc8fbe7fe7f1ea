/*
 * Listener contract for being told that the park asset figures changed.
 */
package com.ixvirio.app.presentation.home.playpark.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 通知资产更新
 *
 */
public interface AssetUpdateEvent extends IEvent {
    void assetUpdate();
}
