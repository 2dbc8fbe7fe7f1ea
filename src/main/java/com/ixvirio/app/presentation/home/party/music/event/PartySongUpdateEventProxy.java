/*
 * Forwards each PartySongUpdateEvent call to every registered listener. For each Register in the
 * inherited registers map, it wraps the call in a Runnable and passes it to Util.post with the
 * inherited isPostMainThread flag. If the map is still null, the call is dropped.
 */
package com.ixvirio.app.presentation.home.party.music.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class PartySongUpdateEventProxy extends EventProxy<PartySongUpdateEvent> implements PartySongUpdateEvent {
    @Override
    public void collectUpdate(final String songId, final boolean collect) {
        if (registers == null) {
            return;
        }
        for (final Register<PartySongUpdateEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Checked when the runnable runs, not when it is posted, so a listener
                    // unregistered in between is skipped.
                    if (register.isRegister()) {
                        register.getEvent().collectUpdate(songId, collect);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }

    @Override
    public void latelyUpdate() {
        if (registers == null) {
            return;
        }
        for (final Register<PartySongUpdateEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        register.getEvent().latelyUpdate();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
