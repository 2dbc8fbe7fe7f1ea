/*
 * Fans invite-to-seat calls out to every registered PartyRoomInviteEvent listener. Each method
 * walks the registers map inherited from EventProxy, wraps the call in a Runnable, and hands it to
 * Util.post together with the listener and the proxy's isPostMainThread flag. When registers is
 * null, no listener is called.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class PartyRoomInviteEventProxy extends EventProxy<PartyRoomInviteEvent> implements PartyRoomInviteEvent {

    @Override
    public void showInviteDialog(final int rid, final int user_id, final int index, final String msg) {
        if (registers != null) {
            for (final Register<PartyRoomInviteEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        // Registration is checked inside the runnable rather than before posting,
                        // so the state is read when the runnable runs and a listener that has
                        // unregistered by then is skipped.
                        if (register.isRegister()) {
                            register.getEvent().showInviteDialog(rid, user_id, index, msg);
                        }
                    }
                };
                // One runnable is built per listener, so each listener gets its own post carrying
                // the same captured arguments.
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void showInviteResult(final int type, final String msg) {
        if (registers != null) {
            for (final Register<PartyRoomInviteEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().showInviteResult(type, msg);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void dismissInvite() {
        if (registers != null) {
            for (final Register<PartyRoomInviteEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().dismissInvite();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
