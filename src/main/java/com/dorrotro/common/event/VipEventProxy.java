/*
 * Relays the three couple-VIP notifications to every registered VipEvent listener. The three
 * methods share one pattern: skip when the inherited registers map is null, otherwise post one
 * Runnable per entry through Util.post with the inherited isPostMainThread flag. Each call posts
 * independently, so an open followed by a close gives every listener two separate runnables.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class VipEventProxy extends EventProxy<VipEvent> implements VipEvent {
    @Override
    public void onCoupleVipOpened() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Registration is read when the runnable runs, so a listener whose flag
                        // clears after posting misses the notice.
                        if (register.isRegister()) {
                            ((VipEvent) register.getEvent()).onCoupleVipOpened();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void onCoupleVipClosed() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Casting the raw register's event to VipEvent relies on every registered
                        // event implementing it.
                        if (register.isRegister()) {
                            ((VipEvent) register.getEvent()).onCoupleVipClosed();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void onCoupleVipSurfingChanged() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((VipEvent) register.getEvent()).onCoupleVipSurfingChanged();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
