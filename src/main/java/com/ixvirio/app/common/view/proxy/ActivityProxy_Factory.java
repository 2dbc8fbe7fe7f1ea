/*
 * Builds a new ActivityProxy on each get() call, giving it whatever listener the stored Provider
 * returns at that moment; the factory keeps no instance between calls.
 */
package com.ixvirio.app.common.view.proxy;

import com.ixvirio.app.common.view.proxy.listener.ActivityProxyListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityProxy_Factory implements Factory<ActivityProxy> {
    private final Provider<ActivityProxyListener> listenerProvider;

    public ActivityProxy_Factory(Provider<ActivityProxyListener> listenerProvider) {
        // Checked only when assertions are enabled.
        assert listenerProvider != null;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public ActivityProxy get() {
        return new ActivityProxy(listenerProvider.get());
    }

    public static Factory<ActivityProxy> create(Provider<ActivityProxyListener> listenerProvider) {
        return new ActivityProxy_Factory(listenerProvider);
    }
}
