/*
 * Supplies the domain-level StoreStickerRepository by asking the held provider for a
 * StoreStickerDataRepository and passing it through the module's provideStoreStickerRepository
 * method, with a null check on the result.
 */
package com.ixvirio.app.presentation.store.internal.di.modules;

import com.ixvirio.app.data.repository.StoreStickerDataRepository;
import com.ixvirio.app.domain.repository.StoreStickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreActivityModule_ProvideStoreStickerRepositoryFactory implements Factory<StoreStickerRepository> {
  private final StoreActivityModule module;

  /**
   * The concrete data-layer repository source; only this provider is consulted, so the module
   * method decides how the concrete object is exposed as the domain type.
   */
  private final Provider<StoreStickerDataRepository> storeStickerDataRepositoryProvider;

  public StoreActivityModule_ProvideStoreStickerRepositoryFactory(StoreActivityModule module,
      Provider<StoreStickerDataRepository> storeStickerDataRepositoryProvider) {
    this.module = module;
    this.storeStickerDataRepositoryProvider = storeStickerDataRepositoryProvider;
  }

  @Override
  public StoreStickerRepository get() {
    return provideInstance(module, storeStickerDataRepositoryProvider);
  }

  /**
   * Shared by get() and usable without a factory object: it resolves the concrete repository first
   * and then calls the module, so each call goes back to the provider rather than caching.
   */
  public static StoreStickerRepository provideInstance(StoreActivityModule module,
      Provider<StoreStickerDataRepository> storeStickerDataRepositoryProvider) {
    return proxyProvideStoreStickerRepository(module, storeStickerDataRepositoryProvider.get());
  }

  public static StoreActivityModule_ProvideStoreStickerRepositoryFactory create(
      StoreActivityModule module,
      Provider<StoreStickerDataRepository> storeStickerDataRepositoryProvider) {
    return new StoreActivityModule_ProvideStoreStickerRepositoryFactory(module, storeStickerDataRepositoryProvider);
  }

  public static StoreStickerRepository proxyProvideStoreStickerRepository(
      StoreActivityModule instance, StoreStickerDataRepository storeStickerDataRepository) {
    // Dagger's checkNotNull throws a NullPointerException carrying this message when the module
    // returns null, so the repository handed out is never null.
    return Preconditions.checkNotNull(instance.provideStoreStickerRepository(storeStickerDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
