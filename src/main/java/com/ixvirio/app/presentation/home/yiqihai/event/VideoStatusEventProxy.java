/*
 * Forwards both VideoStatusEvent callbacks to every registered listener. It posts one Runnable
 * each through Util.post with the inherited isPostMainThread flag, and checks isRegister when the
 * Runnable runs.
 */
package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class VideoStatusEventProxy extends EventProxy<VideoStatusEvent> implements VideoStatusEvent {
    @Override
    public void myVideoStatus(final boolean isShow) {
        // Returns without posting anything when no registers map exists.
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((VideoStatusEvent) register.getEvent()).myVideoStatus(isShow);
                    }
                }
            };
            // The boolean is captured as a final local, so each runnable delivers the value passed
            // in at call time even if it runs later.
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }

    @Override
    public void otherVideoStatus(final boolean isShow) {
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((VideoStatusEvent) register.getEvent()).otherVideoStatus(isShow);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }
}
