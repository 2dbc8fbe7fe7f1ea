/*
 * Fans a game-state change out to every listener in the inherited registers map. It posts one
 * Runnable per listener through Util.post with the isPostMainThread flag.
 */
package com.ixvirio.app.presentation.home.playpark.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

/**
 * <p>
 * 房间游戏状态事件的代理实现类，用于向已注册的观察者分发事件
 */
public class ParkGameEventProxy extends EventProxy<ParkGameEvent> implements ParkGameEvent {
    @Override
    public void updateGameState(final int rid, final boolean isGameStart) {
        if (null == registers)
            return;

        for (final Register<ParkGameEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Checked at run time, not at posting time, so a listener unregistered in
                    // between is not called.
                    if (!register.isRegister())
                        return;

                    register.getEvent().updateGameState(
                            rid,
                            isGameStart
                    );
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
