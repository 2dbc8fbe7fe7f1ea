/*
 * Forwards onConnectionStatusChanged to every registered listener through Util.post, honoring the
 * inherited isPostMainThread flag. The status is captured as a final value so each deferred
 * Runnable delivers the code passed at call time. Unregistered listeners are skipped at run time.
 */
package com.ixvirio.app.data.database.chat;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class XTcpConnectionStateEventProxy extends EventProxy<XTcpConnectionStateEvent> implements XTcpConnectionStateEvent {
    @Override
    public void onConnectionStatusChanged(final int status) {
        for (final Register<XTcpConnectionStateEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        register.getEvent().onConnectionStatusChanged(status);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
