/*
 * Relays the normal-user ban notice to every BanEvent listener registered with this proxy, posting
 * one Runnable per listener through Util.post with the inherited isPostMainThread flag.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class BanEventProxy extends EventProxy<BanEvent> implements BanEvent {


    @Override
    public void normalUserBan() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Registration is re-checked when the Runnable executes, so a listener
                        // removed after posting is not notified.
                        if (register.isRegister()) {
                            ((BanEvent) register.getEvent()).normalUserBan();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }

    }


}
