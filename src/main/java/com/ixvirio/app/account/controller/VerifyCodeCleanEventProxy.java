package com.ixvirio.app.account.controller;

import com.shizhefei.eventbus.EventProxy;
import com.shizhefei.eventbus.Register;
import com.shizhefei.eventbus.Util;

public class VerifyCodeCleanEventProxy extends EventProxy<VerifyCodeCleanEvent> implements VerifyCodeCleanEvent {
    @Override
    public void cleanCode() {
        // Each registered receiver gets a posted runnable. Receivers no longer registered when it
        // runs are skipped.
        for (final Register<VerifyCodeCleanEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        register.getEvent().cleanCode();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
