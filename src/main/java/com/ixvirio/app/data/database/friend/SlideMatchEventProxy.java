/*
 * Dispatches showPairFloatingWindow to every registered SlideMatchEvent listener. Each call is
 * wrapped in a Runnable and posted via Util.post, on the main thread or not according to
 * isPostMainThread. The Runnable skips listeners that are no longer registered when it finally
 * runs.
 */
package com.ixvirio.app.data.database.friend;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.domain.model.single.ContactsModel;

public class SlideMatchEventProxy extends EventProxy<SlideMatchEvent> implements SlideMatchEvent {
    @Override
    public void showPairFloatingWindow(final ContactsModel contact) {
        for (final Register<SlideMatchEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        register.getEvent().showPairFloatingWindow(contact);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
