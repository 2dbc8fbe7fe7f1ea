/*
 * Relays onPushFlist to each registered FlirtEvent listener by posting one Runnable per register
 * through Util.post with the proxy's main-thread flag.
 */
package com.ixvirio.app.classes.chat.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class FlirtEventProxy extends EventProxy<FlirtEvent> implements FlirtEvent {
    @Override
    public void onPushFlist(final Object pushMessage) {
        if (registers != null) {
            // The same pushMessage instance is handed to every listener.
            for (final Register register : registers.values()) {
                Runnable o = new Runnable() {
                    @Override
                    public void run() {
                        // Registration is rechecked at run time, so a register that stopped being
                        // registered after posting gets no call.
                        if (register.isRegister()) {
                            ((FlirtEvent) register.getEvent()).onPushFlist(pushMessage);
                        }
                    }
                };
                Util.post(register.getEvent(), this.isPostMainThread, o);
            }
        }
    }
}
