/*
 * Resolves StickerDatabase for a Dagger graph by passing a StickerDatabaseImpl from its provider
 * through ChatActivityModule.provideStickerDatabase. get(), provideInstance and
 * proxyProvideStickerDatabase run in that order. The last step null-checks the module's result.
 * The factory holds only the module and provider.
 */
package com.ixvirio.app.presentation.internal.di.modules.chat;

import com.ixvirio.app.data.database.store.StickerDatabase;
import com.ixvirio.app.data.database.store.impl.StickerDatabaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatActivityModule_ProvideStickerDatabaseFactory
        implements Factory<StickerDatabase> {
    private final ChatActivityModule module;

    /**
     * This provider is asked for the implementation on every get(). Any reuse of one database
     * object must come from its own scope.
     */
    private final Provider<StickerDatabaseImpl> stickerDatabaseProvider;

    public ChatActivityModule_ProvideStickerDatabaseFactory(
            ChatActivityModule module,
            Provider<StickerDatabaseImpl> stickerDatabaseProvider) {
        this.module = module;
        this.stickerDatabaseProvider = stickerDatabaseProvider;
    }

    @Override
    public StickerDatabase get() {
        return provideInstance(module, stickerDatabaseProvider);
    }

    public static StickerDatabase provideInstance(
            ChatActivityModule module,
            Provider<StickerDatabaseImpl> stickerDatabaseProvider) {
        return proxyProvideStickerDatabase(module, stickerDatabaseProvider.get());
    }

    public static ChatActivityModule_ProvideStickerDatabaseFactory create(
            ChatActivityModule module,
            Provider<StickerDatabaseImpl> stickerDatabaseProvider) {
        return new ChatActivityModule_ProvideStickerDatabaseFactory(module,
                stickerDatabaseProvider);
    }

    /**
     * The module passes the implementation straight back, so this returns the provider's object
     * unless it is null. In that case NullPointerException is thrown with the message below.
     */
    public static StickerDatabase proxyProvideStickerDatabase(
            ChatActivityModule instance,
            StickerDatabaseImpl stickerDatabase) {
        return Preconditions.checkNotNull(
                instance.provideStickerDatabase(stickerDatabase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
