/*
 * Turns each VerifyCodeEvent call into one posted Runnable per registered receiver. Util.post
 * receives the receiver and isPostMainThread, and the Runnable calls through only if the receiver
 * is still registered at that point.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class VerifyCodeEventProxy extends EventProxy<VerifyCodeEvent> implements VerifyCodeEvent {
    @Override
    public void onCompleteVerifyCode(final String phone, final String code) {
        // phone and code are final, so the deferred Runnables see the values passed at post time.
        for (final Register<VerifyCodeEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        register.getEvent().onCompleteVerifyCode(phone, code);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }

    @Override
    public void skipVerifyCode() {
        // The same dispatch as above, with no arguments.
        for (final Register<VerifyCodeEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        register.getEvent().skipVerifyCode();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
