/*
 * Dagger provider for DynamicDataBaseImpl. get() reads the DatabaseFactory provider on every call
 * and builds a new instance each time. The static create wraps a provider, and
 * newDynamicDataBaseImpl builds an instance straight from a given factory.
 */
package com.ixvirio.app.data.database.news.impl;

import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicDataBaseImpl_Factory implements Factory<DynamicDataBaseImpl> {
    private final Provider<DatabaseFactory> databaseFactoryProvider;

    public DynamicDataBaseImpl_Factory(
            Provider<DatabaseFactory> databaseFactoryProvider) {
        this.databaseFactoryProvider = databaseFactoryProvider;
    }

    @Override
    public DynamicDataBaseImpl get() {
        return provideInstance(databaseFactoryProvider);
    }

    public static DynamicDataBaseImpl provideInstance(
            Provider<DatabaseFactory> databaseFactoryProvider) {
        // No instance is cached, so two get() calls yield two separate objects.
        return new DynamicDataBaseImpl(databaseFactoryProvider.get());
    }

    public static DynamicDataBaseImpl_Factory create(
            Provider<DatabaseFactory> databaseFactoryProvider) {
        return new DynamicDataBaseImpl_Factory(databaseFactoryProvider);
    }

    public static DynamicDataBaseImpl newDynamicDataBaseImpl(DatabaseFactory databaseFactory) {
        return new DynamicDataBaseImpl(databaseFactory);
    }
}
