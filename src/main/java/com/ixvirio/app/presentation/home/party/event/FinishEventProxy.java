/*
 * Relays finishActivity to each entry of the inherited registers map, posting one runnable per
 * entry through Util.post with the isPostMainThread flag.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class FinishEventProxy extends EventProxy<FinishEvent> implements FinishEvent{

    @Override
   public void finishActivity() {
        if(registers != null){
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the runnable runs rather than when it is posted, so a
                        // listener unregistered in between receives nothing.
                        if (register.isRegister()) {
                            ((FinishEvent) register.getEvent()).finishActivity();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
   }
}
