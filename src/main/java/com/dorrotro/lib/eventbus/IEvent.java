package com.dorrotro.lib.eventbus;

/**
 * Marks an event interface. An object that implements one or more of these is registered with
 * {@link EventBus#register(Object)} and receives the calls posted through {@link EventBus#post(Class)}.
 */
public interface IEvent {
}
