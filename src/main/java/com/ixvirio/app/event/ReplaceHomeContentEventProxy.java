/*
 * Sends replaceHomeContent to every registered listener. Each call is wrapped in a runnable and
 * posted through the bus utility on the thread chosen by isPostMainThread.
 */
package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class ReplaceHomeContentEventProxy extends EventProxy<ReplaceHomeContentEvent> implements ReplaceHomeContentEvent {
    @Override
    public void replaceHomeContent(final int contentFlag) {
        if (registers != null) {
            for (final Register<ReplaceHomeContentEvent> register : registers.values()) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // contentFlag is passed as given; the proxy does not check it against the
                        // CONTENT constants.
                        if (register.isRegister()) {
                            register.getEvent().replaceHomeContent(contentFlag);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, r);
            }
        }
    }
}
