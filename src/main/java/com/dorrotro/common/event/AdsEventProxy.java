/*
 * Fans each ad call out to every receiver in the inherited registers map, posting one Runnable per
 * receiver through Util.post with the inherited isPostMainThread flag. Arguments are captured as
 * finals so each Runnable can use them after the call has returned. The list arguments are passed
 * by reference, not copied, so a caller that changes a list afterwards can change what receivers
 * see.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

import java.util.List;

public class AdsEventProxy extends EventProxy<AdsEvent> implements AdsEvent {

    @Override
    public void showAdLink(final int action, final String title, final String deepLink, final String landingUrl) {
        // A null map means nothing is registered, and the call does nothing.
        if (registers != null) {
            for (final Register<AdsEvent> register : registers.values()) {
                Util.post((IEvent) register.getEvent(), isPostMainThread, new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the Runnable because a receiver may unregister
                        // between posting and running; that receiver is then skipped.
                        if (register.isRegister()) {
                            register.getEvent().showAdLink(action, title, deepLink, landingUrl);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void reportAdClicked(final List<String> clickUrls) {
        if (registers != null) {
            for (final Register<AdsEvent> register : registers.values()) {
                Util.post((IEvent) register.getEvent(), isPostMainThread, new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().reportAdClicked(clickUrls);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void reportAdShow(final List<String> reportUrls) {
        if (registers != null) {
            for (final Register<AdsEvent> register : registers.values()) {
                Util.post((IEvent) register.getEvent(), isPostMainThread, new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().reportAdShow(reportUrls);
                        }
                    }
                });
            }
        }
    }
}
