/*
 * Sends a RestCombo count to each registered subscriber. Each call becomes a task given to
 * Util.post with the isPostMainThread flag. The task checks isRegister when it runs, so a
 * subscriber unregistered since is skipped. A null registers map sends nothing.
 */
package com.ixvirio.app.presentation.home.view.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class RestComboEventProxy extends EventProxy<RestComboEvent> implements RestComboEvent{
    @Override
    public void RestCombo(final int count) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((RestComboEvent) register.getEvent()).RestCombo(count);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, task);
            }
        }
    }
}
