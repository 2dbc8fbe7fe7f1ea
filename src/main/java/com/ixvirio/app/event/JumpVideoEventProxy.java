/*
 * Passes both jump requests, positionBrowse and positionVideo, to every registered listener; each
 * method builds one runnable per listener and hands it to the bus utility, which picks the thread
 * from isPostMainThread.
 */
package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class JumpVideoEventProxy extends EventProxy<JumpVideoEvent> implements JumpVideoEvent {
    @Override
    public void positionBrowse(final String path) {
        if (registers != null) {
            for (final Register<JumpVideoEvent> register : registers.values()) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // Skips listeners that unregistered between posting and running; the path
                        // is captured as given, null included.
                        if (register.isRegister()) {
                            register.getEvent().positionBrowse(path);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, r);
            }
        }
    }

    @Override
    public void positionVideo(final String path) {
        if (registers != null) {
            for (final Register<JumpVideoEvent> register : registers.values()) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // Same run-time registration check as positionBrowse, so the two methods
                        // differ only in the callback they invoke.
                        if (register.isRegister()) {
                            register.getEvent().positionVideo(path);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, r);
            }
        }
    }
}
