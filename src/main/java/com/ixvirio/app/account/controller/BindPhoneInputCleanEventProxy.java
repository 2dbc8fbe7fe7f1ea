/*
 * Relays a cleanPassword call to each registered receiver. Each call is wrapped in a runnable
 * handed to Util.post, together with the receiver and the isPostMainThread flag.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class BindPhoneInputCleanEventProxy extends EventProxy<BindPhoneInputCleanEvent> implements BindPhoneInputCleanEvent {

    @Override
    public void cleanPassword() {
        for (final Register<BindPhoneInputCleanEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Registration is checked again when the runnable runs, so a receiver
                    // unregistered after posting is skipped.
                    if (register.isRegister()) {
                        register.getEvent().cleanPassword();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
