/*
 * Relays each PartyRoomActivityEvent callback to every entry of the inherited registers map. Each
 * method posts one runnable per entry through Util.post with the isPostMainThread flag, and the
 * runnable calls the same method on the listener. Nothing is posted while registers is null.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class PartyRoomActivityEventProxy extends EventProxy<PartyRoomActivityEvent> implements PartyRoomActivityEvent {

    @Override
   public void getRoomListByLabel(final String target) {
        if(registers != null){
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the runnable runs, not when it is posted, so a listener
                        // unregistered in between receives nothing.
                        if (register.isRegister()) {
                            ((PartyRoomActivityEvent) register.getEvent()).getRoomListByLabel(target);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
   }
    /**
     * Same relay pattern with no arguments to capture.
     */
    @Override
   public void scrolledException() {
        if(registers != null){
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((PartyRoomActivityEvent) register.getEvent()).scrolledException();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
   }
    /**
     * isCanScroll is captured as a final parameter, and the registration check is again deferred
     * until the runnable runs.
     */
    @Override
   public void Scroll(final boolean isCanScroll) {
        if(registers != null){
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((PartyRoomActivityEvent) register.getEvent()).Scroll(isCanScroll);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
   }
}
