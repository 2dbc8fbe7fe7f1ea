/*
 * Sends updateVideoMode to each registered subscriber. Each call becomes a task given to Util.post
 * with the isPostMainThread flag. The task checks isRegister when it runs, so a subscriber
 * unregistered since is skipped. A null registers map sends nothing.
 */
package com.ixvirio.app.presentation.home.view.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class UpdateVideoModeEventProxy extends EventProxy<UpdateVideoModeEvent> implements UpdateVideoModeEvent {

    @Override
    public void updateVideoMode(final boolean isFull){
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((UpdateVideoModeEvent) register.getEvent()).updateVideoMode(isFull);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, task);
            }
        }
    }
}
