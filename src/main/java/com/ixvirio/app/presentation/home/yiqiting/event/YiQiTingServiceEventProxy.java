/*
 * Forwards startPlay, pausePlay and stopPlay to every registered YiQiTingServiceEvent listener.
 * Each listener gets its own Runnable, posted through Util.post with the thread chosen by
 * isPostMainThread. Calls made while no registry exists are dropped.
 */
package com.ixvirio.app.presentation.home.yiqiting.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class YiQiTingServiceEventProxy extends EventProxy<YiQiTingServiceEvent>
        implements YiQiTingServiceEvent {

    @Override
    public void startPlay() {
        if (registers != null) {
            for (final Register<YiQiTingServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Registration is checked at run time, so a listener that unregisters
                        // after the post is not told to start.
                        if (register.isRegister()) {
                            register.getEvent().startPlay();
                        }
                    }
                };

                // Each listener gets a separate post, in the iteration order of
                // registers.values().
                Util.post((IEvent) register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void pausePlay() {
        if (registers != null) {
            for (final Register<YiQiTingServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The same run-time registration check guards pause.
                        if (register.isRegister()) {
                            register.getEvent().pausePlay();
                        }
                    }
                };

                Util.post((IEvent) register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void stopPlay() {
        if (registers != null) {
            for (final Register<YiQiTingServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            // The same run-time registration check guards stop, so only listeners
                            // still registered when the Runnable runs are stopped.
                            register.getEvent().stopPlay();
                        }
                    }
                };

                Util.post((IEvent) register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
