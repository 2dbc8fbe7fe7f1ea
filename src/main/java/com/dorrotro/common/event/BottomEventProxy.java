/*
 * Forwards the bottom-banner visibility switch and the interstitial-ad request to each registered
 * BottomEvent listener, each call wrapped in its own Runnable and handed to Util.post with the
 * inherited isPostMainThread flag.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class BottomEventProxy extends EventProxy<BottomEvent> implements BottomEvent {

    /**
     * isShow is captured once, so every listener receives the same true or false value given to
     * this call.
     */
    @Override
    public void onShowBottom(final boolean isShow) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((BottomEvent) register.getEvent()).onShowBottom(isShow);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Carries no data; a null registers map makes the request a no-op.
     */
    @Override
    public void showInterstitialAd() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((BottomEvent) register.getEvent()).showInterstitialAd();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }


}
