/*
 * Delivers onCompletePhone to each registered LoginByPhoneEvent receiver, posting every call
 * through Util.post with the proxy's main-thread flag.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class LoginByPhoneEventProxy extends EventProxy<LoginByPhoneEvent> implements LoginByPhoneEvent {

    @Override
    public void onCompletePhone(final String phoneNumber) {
        for (final Register<LoginByPhoneEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Checked when the runnable runs, not when it is posted, so a receiver
                    // unregistered in between is skipped.
                    if (register.isRegister()) {
                        register.getEvent().onCompletePhone(phoneNumber);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
