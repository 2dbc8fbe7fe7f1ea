package com.ixvirio.app.account.controller;

import com.shizhefei.eventbus.EventProxy;
import com.shizhefei.eventbus.Register;
import com.shizhefei.eventbus.Util;

public class ThirdRegisterInputPasswordEventProxy extends EventProxy<ThirdRegisterInputPasswordEvent> implements ThirdRegisterInputPasswordEvent {
    @Override
    public void onCompletePassword(final String password) {
        // Every registered receiver gets its own runnable, posted on the main thread or not
        // according to isPostMainThread.
        for (final Register<ThirdRegisterInputPasswordEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Checked when the runnable runs, since the post may run later; a receiver
                    // unregistered in between is skipped.
                    if (register.isRegister()) {
                        register.getEvent().onCompletePassword(password);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
