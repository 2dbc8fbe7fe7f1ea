/*
 * Delivers onCompleteNewPassword to each entry in the inherited registers map. Each call is
 * wrapped in a Runnable and handed to Util.post together with the inherited isPostMainThread flag.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class FindBackPasswordResetPasswordEventProxy extends EventProxy<FindBackPasswordResetPasswordEvent> implements FindBackPasswordResetPasswordEvent{
    @Override
    public void onCompleteNewPassword(final String password) {
        for (final Register<FindBackPasswordResetPasswordEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The check runs when the runnable executes, not when it is queued, so a
                    // listener unregistered in between is skipped.
                    if (register.isRegister()) {
                        register.getEvent().onCompleteNewPassword(password);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
