/*
 * Fans an asset-update call out to every listener held in the inherited registers map. Each call
 * is wrapped in a Runnable and handed to Util.post together with the listener and the
 * isPostMainThread flag.
 */
package com.ixvirio.app.presentation.home.playpark.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

/**
 * <p>
 * 资产更新事件的代理实现类，用于向已注册的观察者分发事件
 */
public class AssetUpdateEventProxy extends EventProxy<AssetUpdateEvent> implements AssetUpdateEvent {
    @Override
    public void assetUpdate() {
        if (null == registers)
            return;

        for (final Register<AssetUpdateEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Checked when the Runnable runs, so a listener unregistered after posting is
                    // skipped.
                    if (!register.isRegister())
                        return;

                    register.getEvent().assetUpdate(
                    );
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
