/*
 * Implements GiftViewEvent by relaying each call to every receiver held in the inherited registers
 * map. All four methods share one pattern: they return when the map is null, and otherwise wrap
 * the forwarded call in a Runnable and hand it to Util.post with that receiver's event and the
 * inherited isPostMainThread flag. The entity argument reaches the receivers as the same
 * reference, so every receiver sees one object.
 */
package com.ixvirio.app.presentation.home.party.gift.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.presentation.home.party.gift.model.GiftSendEntity;

public class GiftViewEventProxy extends EventProxy<GiftViewEvent> implements GiftViewEvent {
    @Override
    public void send(final GiftSendEntity entity) {
        // With no map yet, the call is dropped and nothing is posted.
        if (registers == null) {
            return;
        }
        // One Runnable is built per receiver, so each receiver's call is posted on its own.
        for (final Register register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Registration is checked when the Runnable runs rather than when it is built,
                    // so a receiver that unregistered in between is skipped.
                    if (register.isRegister()) {
                        ((GiftViewEvent) register.getEvent()).send(entity);
                    }
                }
            };
            // The receiver's event and the isPostMainThread flag go to Util.post alongside the
            // Runnable; the other three methods repeat this sequence.
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }

    @Override
    public void receive(final GiftSendEntity entity) {
        if (registers == null) {
            return;
        }
        // Same relay as send, forwarding receive instead.
        for (final Register register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((GiftViewEvent) register.getEvent()).receive(entity);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }

    @Override
    public void refreshPackage() {
        if (registers == null) {
            return;
        }
        for (final Register register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((GiftViewEvent) register.getEvent()).refreshPackage();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }

    @Override
    public void removeComboView() {
        if (registers == null) {
            return;
        }
        for (final Register register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((GiftViewEvent) register.getEvent()).removeComboView();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
