/*
 * Fans each EnterRoomLoadDialogEvent call out to every receiver in the inherited registers map;
 * when registers is null, nothing happens. Each call is wrapped in a Runnable and handed to
 * Util.post with the receiver and the isPostMainThread flag.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class EnterRoomLoadDialogEventProxy extends EventProxy<EnterRoomLoadDialogEvent> implements EnterRoomLoadDialogEvent {
    @Override
    public void showLoadDialog() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the Runnable runs, not when it is posted, so a receiver
                        // unregistered in between is skipped.
                        if (register.isRegister()) {
                            ((EnterRoomLoadDialogEvent) register.getEvent()).showLoadDialog();
                        }
                    }
                };

                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void dismissLoadDialog() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((EnterRoomLoadDialogEvent) register.getEvent()).dismissLoadDialog();
                        }
                    }
                };

                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
