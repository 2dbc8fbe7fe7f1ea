/*
 * Adapts InputPanelModule.providerStickerRepository to Factory: each get() asks its provider for a
 * StickerDataRepository and returns it, through the module, as a StickerRepository, throwing
 * NullPointerException if the module returns null.
 */
package com.ixvirio.app.chat.ui.inject;

import com.ixvirio.app.data.repository.StickerDataRepository;
import com.ixvirio.app.domain.repository.StickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InputPanelModule_ProviderStickerRepositoryFactory
        implements Factory<StickerRepository> {
    private final InputPanelModule module;
    private final Provider<StickerDataRepository> repositoryProvider;

    public InputPanelModule_ProviderStickerRepositoryFactory(InputPanelModule module,
            Provider<StickerDataRepository> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Not memoized, so two get() calls ask repositoryProvider twice; the component uses this
     * factory without a DoubleCheck wrapper.
     */
    @Override
    public StickerRepository get() {
        return Preconditions.checkNotNull(module.providerStickerRepository(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StickerRepository> create(InputPanelModule module,
            Provider<StickerDataRepository> repositoryProvider) {
        return new InputPanelModule_ProviderStickerRepositoryFactory(module, repositoryProvider);
    }
}
