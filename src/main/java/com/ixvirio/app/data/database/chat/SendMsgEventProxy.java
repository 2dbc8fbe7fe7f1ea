/*
 * Fans each SendMsgEvent call out to every listener held in the inherited registers map. For each
 * registration it wraps the call in a Runnable and hands it, with the inherited isPostMainThread
 * flag, to Util.post, which may run it later or on another thread. The three methods differ only
 * in which callback they forward, and each captures the message as a final parameter so the
 * deferred Runnable delivers the object passed at call time.
 */
package com.ixvirio.app.data.database.chat;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.domain.model.chat.MessageObject;

public class SendMsgEventProxy extends EventProxy<SendMsgEvent> implements SendMsgEvent {
    @Override
    public void onMsgSendStatusChanged(final MessageObject chatMsgEntity) {
        for (final Register<SendMsgEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Registration is checked when the Runnable runs rather than when it is
                    // posted, so a listener unregistered in between receives nothing.
                    if (register.isRegister()) {
                        register.getEvent().onMsgSendStatusChanged(chatMsgEntity);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }

    @Override
    public void onMsgReadStatusChanged(final MessageObject chatMsgEntity) {
        for (final Register<SendMsgEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The same run-time check applies to read-status changes.
                    if (register.isRegister()) {
                        register.getEvent().onMsgReadStatusChanged(chatMsgEntity);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }

    @Override
    public void onMsgTypeChanged(final MessageObject chatMsgEntity) {
        for (final Register<SendMsgEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        register.getEvent().onMsgTypeChanged(chatMsgEntity);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
