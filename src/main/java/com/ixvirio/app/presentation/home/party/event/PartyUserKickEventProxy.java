/*
 * Fans the kick, dismissal and ban dialog calls out to every registered PartyUserKickEvent
 * listener by posting one runnable per listener through Util.post with the proxy's
 * isPostMainThread flag. A null registers map means no listener is called. Each runnable calls
 * through only if its registration is still active when it runs.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class PartyUserKickEventProxy extends EventProxy<PartyUserKickEvent> implements PartyUserKickEvent {

    @Override
    public void showKickDialog() {
        if (registers != null) {
            for (final Register<PartyUserKickEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        // The check runs inside the runnable, so a listener that unregisters
                        // before the post executes never shows the dialog.
                        if (register.isRegister()) {
                            register.getEvent().showKickDialog();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void showPartyRoomDismissDialog() {
        if (registers != null) {
            for (final Register<PartyUserKickEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().showPartyRoomDismissDialog();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * data is captured as a final parameter and passed unchanged to every listener, so each one
     * shows the same ban text.
     */
    @Override
    public void showPartyRoomBanDialog(final String data) {
        if (registers != null) {
            for (final Register<PartyUserKickEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().showPartyRoomBanDialog(data);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
