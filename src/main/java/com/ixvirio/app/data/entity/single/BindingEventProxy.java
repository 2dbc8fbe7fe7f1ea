/*
 * Fans each BindingEvent call out to every registered listener. For each entry in the inherited
 * registers map, it wraps the call in a Runnable. It hands that Runnable to Util.post with the
 * listener and the inherited isPostMainThread flag. The arguments are captured as finals, so each
 * listener gets the same spouse and activity.
 */
package com.ixvirio.app.data.entity.single;

import android.app.Activity;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.domain.model.single.BindingSpouse;

public class BindingEventProxy extends EventProxy<BindingEvent> implements BindingEvent {
    @Override
    public void onInvited(final BindingSpouse spouse, final Activity topActivity) {
        for (final Register<BindingEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The registration check runs when the Runnable runs, not when it is posted,
                    // so a listener that stops being registered before the post runs is skipped.
                    if (register.isRegister()) {
                        register.getEvent().onInvited(spouse, topActivity);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }

    @Override
    public void onAccepted(final BindingSpouse spouse) {
        // Same fan-out as onInvited, passing only the spouse.
        for (final Register<BindingEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        register.getEvent().onAccepted(spouse);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
