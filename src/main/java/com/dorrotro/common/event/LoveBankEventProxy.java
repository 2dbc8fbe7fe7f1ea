/*
 * Delivers love-bank push messages and activity-resume notices to every registered LoveBankEvent
 * listener. Each of the three methods null-checks the inherited registers map, wraps the listener
 * call in a Runnable that re-checks registration when it runs, and passes it to Util.post with the
 * inherited isPostMainThread flag.
 */
package com.dorrotro.common.event;

import android.app.Activity;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class LoveBankEventProxy extends EventProxy<LoveBankEvent> implements LoveBankEvent {


    /**
     * pushMessage is an untyped Object handed to all listeners as the same reference.
     */
    @Override
    public void openConfessPacket(final Object pushMessage) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((LoveBankEvent) register.getEvent()).openConfessPacket(pushMessage);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The raw Register requires the cast to LoveBankEvent on the next line.
                        if (register.isRegister()) {
                            ((LoveBankEvent) register.getEvent()).onActivityResumed(activity);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }


    /**
     * Same delivery path as openConfessPacket; a null registers map drops the message without
     * notifying anyone.
     */
    @Override
    public void openBankSuccess(final Object pushMessage) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((LoveBankEvent) register.getEvent()).openBankSuccess(pushMessage);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
