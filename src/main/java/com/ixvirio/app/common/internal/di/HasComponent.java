package com.ixvirio.app.common.internal.di;

/**
 * Interface representing a contract for clients that contains a component for dependency
 * injection.
 */
public interface HasComponent<C> {
    C getComponent();
}
