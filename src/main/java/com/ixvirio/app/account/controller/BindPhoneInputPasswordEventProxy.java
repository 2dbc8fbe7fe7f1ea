/*
 * Relays onCompletePassword to each registered receiver. The password is captured for a runnable
 * handed to Util.post with the receiver and the isPostMainThread flag.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class BindPhoneInputPasswordEventProxy extends EventProxy<BindPhoneInputPasswordEvent> implements BindPhoneInputPasswordEvent {

    @Override
    public void onCompletePassword(final String password) {
        for (final Register<BindPhoneInputPasswordEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Checked at run time, so a receiver unregistered while the call was pending
                    // does not get the password.
                    if (register.isRegister()) {
                        register.getEvent().onCompletePassword(password);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
