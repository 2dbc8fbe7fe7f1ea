/*
 * Fans one onSelectAccount call out to every registered receiver, posting each delivery through
 * Util.post using the proxy's isPostMainThread setting.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.domain.model.account.Account;

public class LoginAccountSelectEventProxy extends EventProxy<LoginAccountSelectEvent> implements LoginAccountSelectEvent {

    @Override
    public void onSelectAccount(final Account.BindAccount account) {
        for (final Register<LoginAccountSelectEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Checked when the runnable runs, so a receiver unregistered after posting is
                    // skipped.
                    if (register.isRegister()) {
                        register.getEvent().onSelectAccount(account);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
