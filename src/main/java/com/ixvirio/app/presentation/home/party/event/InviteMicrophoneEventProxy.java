/*
 * Relays getSeatDataFinish to each entry of the inherited registers map, posting one runnable per
 * entry through Util.post with the isPostMainThread flag.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class InviteMicrophoneEventProxy extends EventProxy<InviteMicrophoneEvent> implements InviteMicrophoneEvent{

    @Override
   public void getSeatDataFinish() {
        if(registers != null){
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Registration is checked when the runnable runs, not when it is posted,
                        // so a listener unregistered in between is skipped.
                        if (register.isRegister()) {
                            ((InviteMicrophoneEvent) register.getEvent()).getSeatDataFinish();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
   }
}
