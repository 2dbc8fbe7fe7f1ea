/*
 * Relays each PayEvent outcome to every listener in the inherited registers map by posting one
 * Runnable per listener through Util.post with isPostMainThread. A null map drops the call. Each
 * task checks isRegister() again when it runs, so a listener removed after posting is not called.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class PayEventProxy extends EventProxy<PayEvent> implements PayEvent {

    /**
     * No arguments are captured, so each posted task only has to check that its listener is still
     * registered.
     */
    @Override
    public void paySuccess() {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((PayEvent) register.getEvent()).paySuccess();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }

    /**
     * Same relay as paySuccess for the cancel outcome.
     */
    @Override
    public void payCancel() {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((PayEvent) register.getEvent()).payCancel();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }

    /**
     * Same relay as paySuccess for the failure outcome.
     */
    @Override
    public void payFail() {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((PayEvent) register.getEvent()).payFail();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }
}
