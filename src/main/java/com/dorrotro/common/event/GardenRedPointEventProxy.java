/*
 * Fans out both garden red-point callbacks to every registered GardenRedPointEvent listener; each
 * method null-checks the inherited registers map and posts one Runnable per listener through
 * Util.post.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class GardenRedPointEventProxy extends EventProxy<GardenRedPointEvent> implements GardenRedPointEvent {
    @Override
    public void updateGardenRedPoint(final boolean isShow, final int countDown) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((GardenRedPointEvent) register.getEvent()).updateGardenRedPoint(isShow, countDown);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void getGardenRedPoint() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((GardenRedPointEvent) register.getEvent()).getGardenRedPoint();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
