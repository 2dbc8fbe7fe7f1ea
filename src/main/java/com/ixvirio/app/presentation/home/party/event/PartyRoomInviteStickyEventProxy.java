/*
 * Uses the same fan-out as the non-sticky invite proxy, but for the sticky interface, which has
 * only showInviteDialog. Each registered listener gets a posted runnable that calls through only
 * if the listener is still registered, and nothing happens when registers is null.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class PartyRoomInviteStickyEventProxy extends EventProxy<PartyRoomInviteStickyEvent> implements PartyRoomInviteStickyEvent {

    @Override
    public void showInviteDialog(final int rid, final int user_id, final int index, final String msg) {
        if (registers != null) {
            for (final Register<PartyRoomInviteStickyEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().showInviteDialog(rid, user_id, index, msg);
                        }
                    }
                };
                // The arguments are final locals, which lets the anonymous runnable capture them.
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
