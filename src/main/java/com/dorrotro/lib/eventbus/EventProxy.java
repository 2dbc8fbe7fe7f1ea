package com.dorrotro.lib.eventbus;

import java.util.Map;

/**
 * The base of the proxy of an event interface T (TEventProxy, in T's package, implements T).
 * {@link EventBus} makes one for each post, handing it the listeners registered at that moment and
 * whether their calls go to the main thread.
 */
public abstract class EventProxy<T extends IEvent> {

    protected Map<Object, Register<T>> registers;

    protected boolean isPostMainThread;

    void init(Map<Object, Register<T>> registers, boolean isPostMainThread) {
        this.registers = registers;
        this.isPostMainThread = isPostMainThread;
    }
}
