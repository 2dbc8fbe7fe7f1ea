/*
 * Relays onGameExit to each entry of the inherited registers map, posting one runnable per entry
 * through Util.post with the isPostMainThread flag.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class GameExitEventProxy extends EventProxy<GameExitEvent> implements GameExitEvent {

    @Override
    public void onGameExit(final boolean isOffline) {
        if(registers != null){
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // isOffline is final so the anonymous runnable can capture it, and
                        // registration is rechecked only when the runnable actually runs.
                        if (register.isRegister()) {
                            ((GameExitEvent) register.getEvent()).onGameExit(isOffline);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

}
