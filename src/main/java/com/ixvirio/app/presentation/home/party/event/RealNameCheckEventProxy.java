/*
 * Forwards each RealNameCheckEvent call to every handler registered in the EventProxy base. It
 * posts one task per handler through Util.post with the base's isPostMainThread flag.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class RealNameCheckEventProxy extends EventProxy<RealNameCheckEvent> implements RealNameCheckEvent {
    @Override
    public void realName() {
        // With no registers map, nothing is posted.
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        // Checked again when the task runs, so a handler unregistered after
                        // posting but before running is skipped.
                        if (register.isRegister()) {
                            ((RealNameCheckEvent) register.getEvent()).realName();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, task);
            }
        }
    }

    @Override
    public void dismiss() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        // Same recheck as in realName(), so dismiss only reaches handlers still
                        // registered when the task runs.
                        if (register.isRegister()) {
                            ((RealNameCheckEvent) register.getEvent()).dismiss();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, task);
            }
        }
    }
}
