/*
 * Relays onThemeUpdate to every registered ThemeUpdateEvent listener by posting one Runnable per
 * entry of the inherited registers map through Util.post; nothing is posted when that map is null.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class ThemeUpdateEventProxy extends EventProxy<ThemeUpdateEvent> implements ThemeUpdateEvent {
    @Override
    public void onThemeUpdate() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // A listener whose registration flag clears before the runnable runs is
                        // skipped.
                        if (register.isRegister()) {
                            ((ThemeUpdateEvent) register.getEvent()).onThemeUpdate();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
