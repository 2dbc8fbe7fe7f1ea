/*
 * Broadcasts the game-update callback to every registered GameUpdateEvent listener, one Runnable
 * per listener handed to Util.post with the inherited isPostMainThread flag.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class GameUpdateEventProxy extends EventProxy<GameUpdateEvent> implements GameUpdateEvent {
    @Override
    public void onUpdateGame() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Checked at run time, so a listener unregistered after posting receives
                        // nothing.
                        if (register.isRegister()) {
                            ((GameUpdateEvent) register.getEvent()).onUpdateGame();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
