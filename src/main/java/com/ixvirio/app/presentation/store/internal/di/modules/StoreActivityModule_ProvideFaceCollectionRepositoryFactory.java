/*
 * Supplies FaceCollectionRepository by resolving a FaceCollectionDataRepository from its provider
 * and passing it to the module, which returns it unchanged. The flow is get, then provideInstance,
 * then the null-checking proxy. Nothing is cached here.
 */
package com.ixvirio.app.presentation.store.internal.di.modules;

import com.ixvirio.app.data.repository.FaceCollectionDataRepository;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreActivityModule_ProvideFaceCollectionRepositoryFactory implements Factory<FaceCollectionRepository> {
  private final StoreActivityModule module;
  private final Provider<FaceCollectionDataRepository> faceCollectionDataRepositoryProvider;

  public StoreActivityModule_ProvideFaceCollectionRepositoryFactory(
      StoreActivityModule module,
      Provider<FaceCollectionDataRepository> faceCollectionDataRepositoryProvider) {
    this.module = module;
    this.faceCollectionDataRepositoryProvider = faceCollectionDataRepositoryProvider;
  }

  @Override
  public FaceCollectionRepository get() {
    // Every call goes back to the provider, so sharing depends on that provider, not on this
    // factory.
    return provideInstance(module, faceCollectionDataRepositoryProvider);
  }

  public static FaceCollectionRepository provideInstance(
      StoreActivityModule module,
      Provider<FaceCollectionDataRepository> faceCollectionDataRepositoryProvider) {
    // Resolves the data repository, then hands it to the proxy together with the module.
    return proxyProvideFaceCollectionRepository(module, faceCollectionDataRepositoryProvider.get());
  }

  public static StoreActivityModule_ProvideFaceCollectionRepositoryFactory create(
      StoreActivityModule module,
      Provider<FaceCollectionDataRepository> faceCollectionDataRepositoryProvider) {
    return new StoreActivityModule_ProvideFaceCollectionRepositoryFactory(module, faceCollectionDataRepositoryProvider);
  }

  public static FaceCollectionRepository proxyProvideFaceCollectionRepository(
      StoreActivityModule instance,
      FaceCollectionDataRepository faceCollectionDataRepository) {
    // A null from the provider surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFaceCollectionRepository(faceCollectionDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
