package com.dorrotro.lib.eventbus;

/**
 * One listener registered for the event interface T. It stays in the snapshot that a proxy is
 * dispatching, so {@link #isRegister()} is checked when each call runs.
 */
public class Register<T extends IEvent> {

    private final T event;
    private volatile boolean register = true;

    public Register(T event) {
        this.event = event;
    }

    public T getEvent() {
        return event;
    }

    public boolean isRegister() {
        return register;
    }

    void unregister() {
        register = false;
    }
}
