/*
 * Forwards entranceCheck to every registered listener, posting one Runnable per listener through
 * Util.post, which picks the thread from isPostMainThread. When no registry exists yet, the call
 * is dropped.
 */
package com.ixvirio.app.presentation.home.yiqiting.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class YiQiTingEntranceCheckEventProxy extends EventProxy<YiQiTingEntranceCheckEvent>
        implements YiQiTingEntranceCheckEvent {

    @Override
    public void entranceCheck(final String jumpUrl) {
        if (registers != null) {
            for (final Register<YiQiTingEntranceCheckEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Registration is checked when the Runnable runs, so a listener that
                        // unregisters after posting is skipped.
                        if (register.isRegister()) {
                            register.getEvent().entranceCheck(jumpUrl);
                        }
                    }
                };

                Util.post((IEvent) register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
