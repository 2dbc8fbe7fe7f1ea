/*
 * Passes the three drawer commands to every registered listener. Each method posts one runnable
 * per listener through the bus utility, using the isPostMainThread flag inherited from EventProxy.
 * Each runnable checks registration again before calling its listener.
 */
package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class ToggleDrawerEventProxy extends EventProxy<ToggleDrawerEvent> implements ToggleDrawerEvent {

    @Override
    public void toggleDrawer(final int direction) {
        if (registers != null) {
            for (final Register<ToggleDrawerEvent> register : registers.values()) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // direction is passed unchanged; values other than LEFT or RIGHT are not
                        // filtered here.
                        if (register.isRegister()) {
                            register.getEvent().toggleDrawer(direction);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, r);
            }
        }
    }

    @Override
    public void disableRightDrawer() {
        if (registers != null) {
            for (final Register<ToggleDrawerEvent> register : registers.values()) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // Listeners that unregistered after posting are skipped, as in
                        // toggleDrawer.
                        if (register.isRegister()) {
                            register.getEvent().disableRightDrawer();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, r);
            }
        }
    }

    @Override
    public void unlockDrawer() {
        if (registers != null) {
            for (final Register<ToggleDrawerEvent> register : registers.values()) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // Same per-listener posting as the other two methods; nothing is sent
                        // while registers is null.
                        if (register.isRegister()) {
                            register.getEvent().unlockDrawer();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, r);
            }
        }
    }
}
