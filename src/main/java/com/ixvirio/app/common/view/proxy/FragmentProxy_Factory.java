/*
 * Builds a new FragmentProxy on each get(), passing the listener the stored Provider returns at
 * that moment; this factory keeps no instance itself, so it does not apply the @Singleton scope of
 * FragmentProxy.
 */
package com.ixvirio.app.common.view.proxy;

import com.ixvirio.app.common.view.proxy.listener.FragmentProxyListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentProxy_Factory implements Factory<FragmentProxy> {
    private final Provider<FragmentProxyListener> listenerProvider;

    public FragmentProxy_Factory(Provider<FragmentProxyListener> listenerProvider) {
        assert listenerProvider != null;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public FragmentProxy get() {
        return new FragmentProxy(listenerProvider.get());
    }

    public static Factory<FragmentProxy> create(Provider<FragmentProxyListener> listenerProvider) {
        return new FragmentProxy_Factory(listenerProvider);
    }
}
