/*
 * Forwards a room entry check, made up of the isCheckRoom flag and the rid value, to each
 * registered EnterRoomCheckEvent listener, posting a per-listener Runnable through Util.post.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

/**
 * 进入房间前检测自身是否在房间的处理
 */
public class EnterRoomCheckEventProxy extends EventProxy<EnterRoomCheckEvent> implements EnterRoomCheckEvent {

    @Override
    public void enterRoomCheckEvent(final boolean isCheckRoom, final int rid) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Both captured values reach the listener only if it is still registered
                        // when the Runnable executes.
                        if (register.isRegister()) {
                            ((EnterRoomCheckEvent) register.getEvent()).enterRoomCheckEvent(isCheckRoom, rid);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
