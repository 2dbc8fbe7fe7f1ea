/*
 * Passes showGameEnterActionBtn to each registered listener. Each call is posted as a runnable
 * through the bus utility, and nothing is sent while registers is null.
 */
package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class ShowGameEnterBtnEventProxy extends EventProxy<ShowGameEnterBtnEvent> implements ShowGameEnterBtnEvent {
    @Override
    public void showGameEnterActionBtn(final boolean isShow) {
        if (registers != null) {
            for (final Register<ShowGameEnterBtnEvent> register : registers.values()) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the runnable runs, so a listener that unregisters after
                        // posting does not receive the flag.
                        if (register.isRegister()) {
                            register.getEvent().showGameEnterActionBtn(isShow);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, r);
            }
        }
    }
}
