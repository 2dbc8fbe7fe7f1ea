/*
 * Forwards a send failure to each registered listener of the inherited EventProxy, one Util.post
 * task per listener. Listeners that have unregistered by the time their task runs are skipped.
 */
package com.ixvirio.app.data.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class ThrowExceptionEventProxy extends EventProxy<ThrowExceptionEvent> implements ThrowExceptionEvent {

    public ThrowExceptionEventProxy() {
    }

    @Override
    public void onSendFail(final int what, final String msg) {
        if (registers != null) {
            for (final Register<ThrowExceptionEvent> r : registers.values()) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        // what and msg are final and captured by each task, so every listener
                        // receives the same values.
                        if (r.isRegister()) {
                            r.getEvent().onSendFail(what, msg);
                        }
                    }
                };
                Util.post(r.getEvent(), isPostMainThread, task);
            }
        }
    }
}
