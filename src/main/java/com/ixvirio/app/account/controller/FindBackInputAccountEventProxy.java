/*
 * Fans onCompleteUserName out to every entry in registers, posting a runnable for each through
 * Util.post together with isPostMainThread.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class FindBackInputAccountEventProxy extends EventProxy<FindBackInputAccountEvent> implements FindBackInputAccountEvent {
    @Override
    public void onCompleteUserName(final String userName) {
        for (final Register<FindBackInputAccountEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Registration is checked when the runnable runs, so a listener that
                    // unregisters after posting does not receive the call.
                    if (register.isRegister()) {
                        register.getEvent().onCompleteUserName(userName);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
