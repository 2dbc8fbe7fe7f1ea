/*
 * Forwards showNotOnRoom to every handler registered in the EventProxy base, posting one task per
 * handler via Util.post with the isPostMainThread flag.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class UserInfoDialogEventProxy extends EventProxy<UserInfoDialogEvent> implements UserInfoDialogEvent {
    @Override
    public void showNotOnRoom(int uid) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked when the task runs. The uid captured from the call is passed
                        // on unchanged.
                        if (register.isRegister()) {
                            ((UserInfoDialogEvent) register.getEvent()).showNotOnRoom(uid);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, task);
            }
        }
    }
}
