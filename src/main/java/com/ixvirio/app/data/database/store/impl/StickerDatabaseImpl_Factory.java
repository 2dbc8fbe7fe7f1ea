/*
 * Dagger provider for StickerDatabaseImpl. get() reads the DatabaseFactory provider on every call
 * and constructs a new instance each time. The static create wraps a provider, and
 * newStickerDatabaseImpl builds an instance straight from a given factory.
 */
package com.ixvirio.app.data.database.store.impl;

import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerDatabaseImpl_Factory implements Factory<StickerDatabaseImpl> {
    private final Provider<DatabaseFactory> databaseFactoryProvider;

    public StickerDatabaseImpl_Factory(
            Provider<DatabaseFactory> databaseFactoryProvider) {
        this.databaseFactoryProvider = databaseFactoryProvider;
    }

    @Override
    public StickerDatabaseImpl get() {
        return provideInstance(databaseFactoryProvider);
    }

    public static StickerDatabaseImpl provideInstance(
            Provider<DatabaseFactory> databaseFactoryProvider) {
        // No instance is cached, so two get() calls yield two separate objects.
        return new StickerDatabaseImpl(databaseFactoryProvider.get());
    }

    public static StickerDatabaseImpl_Factory create(
            Provider<DatabaseFactory> databaseFactoryProvider) {
        return new StickerDatabaseImpl_Factory(databaseFactoryProvider);
    }

    public static StickerDatabaseImpl newStickerDatabaseImpl(DatabaseFactory databaseFactory) {
        return new StickerDatabaseImpl(databaseFactory);
    }
}
