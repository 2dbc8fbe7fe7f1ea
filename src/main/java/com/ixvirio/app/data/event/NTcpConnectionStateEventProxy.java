/*
 * Fans one connection-state change out to every listener registered with the inherited EventProxy,
 * and posts each call as its own task through Util.post.
 */
package com.ixvirio.app.data.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class NTcpConnectionStateEventProxy extends EventProxy<NTcpConnectionStateEvent> implements NTcpConnectionStateEvent {
    public NTcpConnectionStateEventProxy() {
    }

    @Override
    public void onConnectionStatusChanged(final int tcpState) {
        if (registers != null) {
            for (final Register<NTcpConnectionStateEvent> register : registers.values()) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // Checked again when the task runs, so a listener that unregisters after
                        // posting but before the task runs is skipped.
                        if (register.isRegister()) {
                            register.getEvent().onConnectionStatusChanged(tcpState);
                        }
                    }
                };
                // Hands the task to Util.post together with the listener and the inherited
                // isPostMainThread flag, so when and where the call runs is settled there and not
                // in this loop.
                Util.post(register.getEvent(), isPostMainThread, r);
            }
        }
    }
}
