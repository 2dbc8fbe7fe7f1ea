/*
 * Sends onIndexChange to each registered listener by wrapping every call in a runnable posted
 * through the bus utility; nothing happens while registers is null.
 */
package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class ImageIndexEventProxy extends EventProxy<ImageIndexEvent> implements ImageIndexEvent {
    @Override
    public void onIndexChange(final int position) {
        if (registers != null) {
            for (final Register<ImageIndexEvent> register : registers.values()) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the runnable runs rather than when it is posted, so a late
                        // unregistration still stops delivery.
                        if (register.isRegister()) {
                            register.getEvent().onIndexChange(position);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, r);
            }
        }
    }
}
