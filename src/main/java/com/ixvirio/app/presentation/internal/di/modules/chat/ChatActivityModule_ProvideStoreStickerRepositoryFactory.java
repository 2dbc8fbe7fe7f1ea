/*
 * Provides StoreStickerRepository to a Dagger graph by wrapping
 * ChatActivityModule.provideStoreStickerRepository in a Factory. A request travels from get() to
 * provideInstance, which reads a StoreStickerDataRepository from its provider.
 * proxyProvideStoreStickerRepository then hands it to the module and checks the result for null.
 * No state beyond the module and provider is held, so each request reaches the provider again.
 */
package com.ixvirio.app.presentation.internal.di.modules.chat;

import com.ixvirio.app.data.repository.StoreStickerDataRepository;
import com.ixvirio.app.domain.repository.StoreStickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatActivityModule_ProvideStoreStickerRepositoryFactory
        implements Factory<StoreStickerRepository> {
    private final ChatActivityModule module;

    /**
     * This is the concrete repository source. It stays unresolved until get() is called, so
     * creating the factory builds nothing.
     */
    private final Provider<StoreStickerDataRepository> storeStickerDataRepositoryProvider;

    public ChatActivityModule_ProvideStoreStickerRepositoryFactory(
            ChatActivityModule module,
            Provider<StoreStickerDataRepository> storeStickerDataRepositoryProvider) {
        this.module = module;
        this.storeStickerDataRepositoryProvider = storeStickerDataRepositoryProvider;
    }

    @Override
    public StoreStickerRepository get() {
        return provideInstance(module, storeStickerDataRepositoryProvider);
    }

    /**
     * The provider is read exactly once per call here, and its value goes straight to the module
     * method without any transformation.
     */
    public static StoreStickerRepository provideInstance(
            ChatActivityModule module,
            Provider<StoreStickerDataRepository> storeStickerDataRepositoryProvider) {
        return proxyProvideStoreStickerRepository(module, storeStickerDataRepositoryProvider.get());
    }

    public static ChatActivityModule_ProvideStoreStickerRepositoryFactory create(
            ChatActivityModule module,
            Provider<StoreStickerDataRepository> storeStickerDataRepositoryProvider) {
        return new ChatActivityModule_ProvideStoreStickerRepositoryFactory(
                module, storeStickerDataRepositoryProvider);
    }

    /**
     * The module returns its argument unchanged, so the result is the provider's object exposed as
     * StoreStickerRepository. A null raises NullPointerException with the message below.
     */
    public static StoreStickerRepository proxyProvideStoreStickerRepository(
            ChatActivityModule instance,
            StoreStickerDataRepository storeStickerDataRepository) {
        return Preconditions.checkNotNull(
                instance.provideStoreStickerRepository(storeStickerDataRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
