/*
 * Relays both GetRoomDataEvent overloads to each entry of the inherited registers map. For each
 * entry it posts, through Util.post with the isPostMainThread flag, a runnable that calls the same
 * overload with the same arguments.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class GetRoomDataEventProxy extends EventProxy<GetRoomDataEvent> implements GetRoomDataEvent {
    @Override
    public void GetRoomDataEvent(final int rid, final boolean isCreate, final boolean isFirstIn) {
        if(registers != null){
            for (final Register<GetRoomDataEvent> entry : registers.values()) {
                // The typed entry is copied into a raw final Register so the runnable can capture
                // it; its event is cast back to GetRoomDataEvent at call time.
                final Register register = entry;
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Tested when the runnable runs, so a listener unregistered after posting
                        // receives nothing.
                        if (register.isRegister()) {
                            ((GetRoomDataEvent) register.getEvent()).GetRoomDataEvent(  rid,isCreate,isFirstIn);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Same relay as the three-argument overload; password is a final parameter so the runnable can
     * capture it and pass it on unchanged.
     */
    @Override
    public void GetRoomDataEvent(final int rid, final boolean isCreate, final boolean isFirstIn, final String password) {
        if(registers != null){
            for (final Register<GetRoomDataEvent> entry : registers.values()) {
                final Register register = entry;
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((GetRoomDataEvent) register.getEvent()).GetRoomDataEvent(  rid,isCreate,isFirstIn,password);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
