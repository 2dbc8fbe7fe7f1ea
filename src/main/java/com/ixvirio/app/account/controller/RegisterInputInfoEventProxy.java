/*
 * Fans each onCompleteBaseInfo call out to every entry in registers. For each receiver it posts a
 * Runnable through Util.post, and isPostMainThread selects the thread.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

/**
 * The type Register input info event proxy.
 */
public class RegisterInputInfoEventProxy extends EventProxy<RegisterInputInfoEvent>
        implements RegisterInputInfoEvent {
    @Override
    public void onCompleteBaseInfo(final String name, final String avatarUri,
                                   final String birthDay, final int gender) {
        for (final Register<RegisterInputInfoEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Checked when the Runnable runs rather than when it is posted, so a receiver
                    // unregistered in between is skipped.
                    if (register.isRegister()) {
                        register.getEvent().onCompleteBaseInfo(name, avatarUri, birthDay, gender);
                    }
                }
            };

            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }

}
