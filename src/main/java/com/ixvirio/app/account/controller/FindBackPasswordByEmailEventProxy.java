/*
 * Fans onCompleteEmail out to every registered receiver: each one gets a runnable passed to
 * Util.post together with isPostMainThread. The runnable checks isRegister when it runs, so a
 * receiver unregistered after posting but before running is skipped.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class FindBackPasswordByEmailEventProxy extends EventProxy<FindBackPasswordByEmailEvent>  implements  FindBackPasswordByEmailEvent {

    @Override
    public void onCompleteEmail(final String email) {
        for (final Register<FindBackPasswordByEmailEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        register.getEvent().onCompleteEmail(email);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
