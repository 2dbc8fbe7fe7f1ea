package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

/**
 * Hands syncLoveTrack on to every registered listener.
 */
public class LoveTrackEventProxy extends EventProxy<LoveTrackEvent> implements LoveTrackEvent {

    @Override
    public void syncLoveTrack() {
        if (registers != null) {
            for (final Register<LoveTrackEvent> register : registers.values()) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().syncLoveTrack();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, r);
            }
        }
    }
}
