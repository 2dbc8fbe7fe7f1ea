/*
 * Fans a partner online-status change out to every listener in the inherited registers map. It
 * posts one Runnable per listener through Util.post with the isPostMainThread flag.
 */
package com.ixvirio.app.presentation.home.playpark.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

/**
 * <p>
 * 对方在线状态事件的代理实现类，用于向已注册的观察者分发事件
 */
public class LoverOnlineEventProxy extends EventProxy<LoverOnlineEvent> implements LoverOnlineEvent {
    @Override
    public void loverOnlineStatus(final boolean isOnline) {
        // No map yet means nobody has registered, so the call is dropped.
        if (null == registers)
            return;

        for (final Register<LoverOnlineEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (!register.isRegister())
                        return;

                    // isOnline is final so the anonymous Runnable can capture it.
                    register.getEvent().loverOnlineStatus(
                            isOnline
                    );
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
