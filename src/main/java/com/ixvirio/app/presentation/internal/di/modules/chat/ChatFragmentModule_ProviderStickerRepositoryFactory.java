/*
 * Supplies a StickerRepository by taking a StickerDataRepository from its provider and passing it
 * to the module's providerStickerRepository on each get(), then rejecting a null result. The
 * static create and proxy methods let callers build the factory or call the module method without
 * holding a factory instance.
 */
package com.ixvirio.app.presentation.internal.di.modules.chat;

import com.ixvirio.app.data.repository.StickerDataRepository;
import com.ixvirio.app.domain.repository.StickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatFragmentModule_ProviderStickerRepositoryFactory implements Factory<StickerRepository> {
  private final ChatFragmentModule module;

  private final Provider<StickerDataRepository> repositoryProvider;

  public ChatFragmentModule_ProviderStickerRepositoryFactory(ChatFragmentModule module, Provider<StickerDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StickerRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static StickerRepository provideInstance(ChatFragmentModule module, Provider<StickerDataRepository> repositoryProvider) {
    // The data repository is resolved before the module method runs, so any failure while building
    // it surfaces here.
    return proxyProviderStickerRepository(module, repositoryProvider.get());
  }

  public static ChatFragmentModule_ProviderStickerRepositoryFactory create(ChatFragmentModule module, Provider<StickerDataRepository> repositoryProvider) {
    return new ChatFragmentModule_ProviderStickerRepositoryFactory(module, repositoryProvider);
  }

  public static StickerRepository proxyProviderStickerRepository(ChatFragmentModule instance, StickerDataRepository repository) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providerStickerRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
