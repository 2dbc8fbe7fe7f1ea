/*
 * Dagger factory for HttpAddressManager that passes a Context and an XeaEnvironment, each taken
 * from its provider, to the constructor. No members injector is applied.
 */
package com.ixvirio.app.data.net.address;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpAddressManager_Factory implements Factory<HttpAddressManager> {
    private final Provider<Context> contextProvider;
    private final Provider<XeaEnvironment> environmentProvider;

    /**
     * These null checks act only when assertions are enabled.
     */
    public HttpAddressManager_Factory(Provider<Context> contextProvider, Provider<XeaEnvironment> environmentProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert environmentProvider != null;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public HttpAddressManager get() {
        // A new manager is built on each call, and the factory itself keeps no instance.
        return new HttpAddressManager(contextProvider.get(), environmentProvider.get());
    }

    public static Factory<HttpAddressManager> create(Provider<Context> contextProvider, Provider<XeaEnvironment> environmentProvider) {
        return new HttpAddressManager_Factory(contextProvider, environmentProvider);
    }
}
