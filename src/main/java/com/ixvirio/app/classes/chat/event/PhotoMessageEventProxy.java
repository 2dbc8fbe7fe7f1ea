/*
 * Delivers a received batch of PhotoMessage objects to each registered PhotoMessageEvent listener,
 * one Runnable per register, handed to Util.post with the proxy's main-thread flag.
 */
package com.ixvirio.app.classes.chat.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;

import java.util.List;

public class PhotoMessageEventProxy extends EventProxy<PhotoMessageEvent> implements PhotoMessageEvent {
    @Override
    public void onRecvPhoto(final List<PhotoMessage> list) {
        // A null registers map means no listener is notified.
        if (this.registers != null) {
            for (final Register register : this.registers.values()) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // Every listener gets the same list reference, and registration is checked
                        // again when the Runnable runs, not when it is posted.
                        if (register.isRegister()) {
                            ((PhotoMessageEvent) register.getEvent()).onRecvPhoto(list);
                        }
                    }
                };
                Util.post(register.getEvent(), this.isPostMainThread, r);
            }
        }
    }
}
