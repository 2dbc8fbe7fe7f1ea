/*
 * Dispatches cleanCode to each registered receiver by posting a Runnable through Util.post with
 * isPostMainThread; a receiver unregistered before the Runnable runs is skipped.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class VerifyCodeCleanEventProxy extends EventProxy<VerifyCodeCleanEvent> implements VerifyCodeCleanEvent {
    @Override
    public void cleanCode() {
        for (final Register<VerifyCodeCleanEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Registration is checked when the Runnable runs, not when it is posted.
                    if (register.isRegister()) {
                        register.getEvent().cleanCode();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
