/*
 * Distributes college push messages, both dynamic updates and learning-status changes, to each
 * registered CollegeEvent listener; both methods null-check the inherited registers map and post
 * one Runnable per listener through Util.post.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class CollegeEventProxy extends EventProxy<CollegeEvent> implements CollegeEvent {


    /**
     * pushMessage is passed on as an untyped Object; any casting to a concrete message type is up
     * to the listener.
     */
    @Override
    public void onPushLearnStatius(final Object pushMessage) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The raw Register type forces the cast to CollegeEvent on the next line.
                        if (register.isRegister()) {
                            ((CollegeEvent) register.getEvent()).onPushLearnStatius(pushMessage);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void onPushDynamic(final Object pushMessage) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((CollegeEvent) register.getEvent()).onPushDynamic(pushMessage);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }


}
