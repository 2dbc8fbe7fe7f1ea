/*
 * Event contract that hands listeners a game-download request and the calling Activity.
 */
package com.ixvirio.app.event;

import android.app.Activity;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class GameDownLoadEventProxy extends EventProxy<GameDownLoadEvent> implements GameDownLoadEvent {

    @Override
    public void onGameDownLoad(final Activity activity) {
        if (registers != null) {
            for (final Register<GameDownLoadEvent> register : registers.values()) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // Registration is checked again when the runnable runs, so a listener
                        // removed before a deferred post runs is skipped.
                        if (register.isRegister()) {
                            register.getEvent().onGameDownLoad(activity);
                        }
                    }
                };
                // Util.post takes the listener and the isPostMainThread flag inherited from
                // EventProxy, which decides the thread the call runs on.
                Util.post(register.getEvent(), isPostMainThread, r);
            }
        }
    }
}
