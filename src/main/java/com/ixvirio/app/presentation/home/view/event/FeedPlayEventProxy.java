/*
 * Sends a feedPlay call to each registered subscriber. Each call becomes a task given to Util.post
 * with the isPostMainThread flag. The task checks isRegister when it runs, so a subscriber
 * unregistered since is skipped. A null registers map sends nothing.
 */
package com.ixvirio.app.presentation.home.view.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class FeedPlayEventProxy extends EventProxy<FeedPlayEvent> implements FeedPlayEvent {

    @Override
    public void feedPlay(final boolean show) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((FeedPlayEvent) register.getEvent()).feedPlay(show);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, task);
            }
        }
    }
}
