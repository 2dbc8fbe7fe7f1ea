/*
 * Broadcasts network-opened and network-closed notices to every registered NetWorkChangedEvent
 * listener, one Runnable per listener handed to Util.post with the inherited isPostMainThread
 * flag.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class NetWorkChangedEventProxy extends EventProxy<NetWorkChangedEvent> implements NetWorkChangedEvent {

    /**
     * Holds no network state of its own, so calling it twice notifies listeners twice.
     */
    @Override
    public void onNetWorkOpened() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((NetWorkChangedEvent) register.getEvent()).onNetWorkOpened();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Opened and closed are independent methods; if both are called, each listener gets one
     * Runnable per call, and when they execute is left to Util.post.
     */
    @Override
    public void onNetWorkClosed() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((NetWorkChangedEvent) register.getEvent()).onNetWorkClosed();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
