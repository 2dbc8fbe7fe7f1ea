/*
 * Passes a game-room entry check, with its mgId and logic values, to every registered
 * EnterGameRoomCheckEvent listener via one Util.post call per listener.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

/**
 * 进入游戏房间前检测自身是否在房间的处理
 */
public class EnterGameRoomCheckEventProxy extends EventProxy<EnterGameRoomCheckEvent> implements EnterGameRoomCheckEvent {

    @Override
    public void enterRoomCheckEvent(final long mgId, final int logic) {
        if (registers != null) {
            // Registers are typed as Register<EnterGameRoomCheckEvent> here, so getEvent() needs
            // no cast when the callback is made.
            for (final Register<EnterGameRoomCheckEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().enterRoomCheckEvent(mgId, logic);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
