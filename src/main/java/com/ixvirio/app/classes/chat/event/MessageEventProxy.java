/*
 * Forwards onMessageRecv to each registered MessageEvent listener by posting the call through
 * Util.post with the proxy's main-thread flag.
 */
package com.ixvirio.app.classes.chat.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class MessageEventProxy extends EventProxy<MessageEvent> implements MessageEvent {
    @Override
    public void onMessageRecv(final boolean isinit, final int count) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable o = new Runnable() {
                    @Override
                    public void run() {
                        // Checked inside run, so a register that is no longer active when the
                        // Runnable executes is skipped.
                        if (register.isRegister()) {
                            ((MessageEvent) register.getEvent()).onMessageRecv(isinit, count);
                        }
                    }
                };
                Util.post(register.getEvent(), this.isPostMainThread, o);
            }
        }
    }
}
