/*
 * Relays openGardenPush with its action value to every registered GardenEvent listener, posting
 * each call through Util.post with the inherited isPostMainThread flag.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class GardenEventProxy extends EventProxy<GardenEvent> implements GardenEvent {
    @Override
    public void openGardenPush(final int action) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((GardenEvent) register.getEvent()).openGardenPush(action);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
