/*
 * Sends both WealEvent calls to each registered subscriber. For each register, a task is given to
 * Util.post with the isPostMainThread flag. The task calls the subscriber only if it is still
 * registered when it runs. A null registers map means nothing is delivered.
 */
package com.ixvirio.app.presentation.home.view.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class WealEventProxy extends EventProxy<WealEvent> implements WealEvent{
    @Override
    public void wealChange() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((WealEvent) register.getEvent()).wealChange();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, task);
            }
        }
    }

    /**
     * Works the same way as wealChange; the final json argument is captured so each posted task
     * passes the same value.
     */
    @Override
    public void wealScoreChange(final String json) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((WealEvent) register.getEvent()).wealScoreChange(json);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, task);
            }
        }
    }
}
