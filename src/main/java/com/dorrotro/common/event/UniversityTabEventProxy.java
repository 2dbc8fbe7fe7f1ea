/*
 * Relays tab selection to every registered UniversityTabEvent listener, posting one Runnable per
 * entry of the inherited registers map through Util.post and none when that map is null.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class UniversityTabEventProxy extends EventProxy<UniversityTabEvent> implements UniversityTabEvent {

    @Override
    public void selectorTab(final int tabIndex) {
        if (registers != null) {
            // tabIndex is passed on unchecked; each listener gets the same value, captured at call
            // time.
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((UniversityTabEvent) register.getEvent()).selectorTab(tabIndex);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
