/*
 * Supplies RedPacketDataRepository instances for dependency injection, building a new one on each
 * get() from whatever RedPacketDataFactory its provider returns; there is no separate
 * field-injection step, and create just wraps the provider.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.forum.RedPacketDataFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPacketDataRepository_Factory implements Factory<RedPacketDataRepository> {
    private final Provider<RedPacketDataFactory> mRedPacketDataFactoryProvider;

    /**
     * The assert guards against a null provider only when assertions are enabled.
     */
    public RedPacketDataRepository_Factory(Provider<RedPacketDataFactory> mRedPacketDataFactoryProvider) {
        assert mRedPacketDataFactoryProvider != null;
        this.mRedPacketDataFactoryProvider = mRedPacketDataFactoryProvider;
    }

    @Override
    public RedPacketDataRepository get() {
        return new RedPacketDataRepository(mRedPacketDataFactoryProvider.get());
    }

    public static Factory<RedPacketDataRepository> create(Provider<RedPacketDataFactory> mRedPacketDataFactoryProvider) {
        return new RedPacketDataRepository_Factory(mRedPacketDataFactoryProvider);
    }
}
