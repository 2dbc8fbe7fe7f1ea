/*
 * Fans out onCompletePassword to every registered receiver. Each call is wrapped in a Runnable
 * handed to Util.post with the isPostMainThread flag, and the receiver is called only if it is
 * still registered when the Runnable runs.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class ThirdRegisterInputPasswordEventProxy extends EventProxy<ThirdRegisterInputPasswordEvent> implements ThirdRegisterInputPasswordEvent {
    @Override
    public void onCompletePassword(final String password) {
        for (final Register<ThirdRegisterInputPasswordEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        register.getEvent().onCompletePassword(password);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
