/*
 * Supplies FaceCollectionRepository by routing a FaceCollectionDataRepository from a provider
 * through FaceCollectionModule. Instance calls through get() and static calls through
 * provideInstance follow one path: fetch the data repository, call the module method, then refuse
 * a null result. The module and the provider are set once in the constructor and never changed, so
 * one factory always resolves through the same pair.
 */
package com.ixvirio.app.presentation.face.internal.di.modules;

import com.ixvirio.app.data.repository.FaceCollectionDataRepository;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceCollectionModule_ProvideFaceCollectionRepositoryFactory
    implements Factory<FaceCollectionRepository> {
  private final FaceCollectionModule module;

  /**
   * Consulted on every get(); the factory holds no repository instance between calls.
   */
  private final Provider<FaceCollectionDataRepository> faceCollectionDataRepositoryProvider;

  public FaceCollectionModule_ProvideFaceCollectionRepositoryFactory(
      FaceCollectionModule module,
      Provider<FaceCollectionDataRepository> faceCollectionDataRepositoryProvider) {
    this.module = module;
    this.faceCollectionDataRepositoryProvider = faceCollectionDataRepositoryProvider;
  }

  @Override
  public FaceCollectionRepository get() {
    // Instance entry point; it adds nothing beyond forwarding the stored module and provider.
    return provideInstance(module, faceCollectionDataRepositoryProvider);
  }

  public static FaceCollectionRepository provideInstance(
      FaceCollectionModule module,
      Provider<FaceCollectionDataRepository> faceCollectionDataRepositoryProvider) {
    // Building the data repository happens here, before the module method is reached.
    return proxyProvideFaceCollectionRepository(module, faceCollectionDataRepositoryProvider.get());
  }

  public static FaceCollectionModule_ProvideFaceCollectionRepositoryFactory create(
      FaceCollectionModule module,
      Provider<FaceCollectionDataRepository> faceCollectionDataRepositoryProvider) {
    // Only stores the arguments; no repository is created until get() or provideInstance runs.
    return new FaceCollectionModule_ProvideFaceCollectionRepositoryFactory(
        module, faceCollectionDataRepositoryProvider);
  }

  /**
   * Proxies {@link
   * FaceCollectionModule#provideFaceCollectionRepository(FaceCollectionDataRepository)}.
   */
  public static FaceCollectionRepository proxyProvideFaceCollectionRepository(
      FaceCollectionModule instance, FaceCollectionDataRepository faceCollectionDataRepository) {
    // Throws NullPointerException carrying this message when the module returns null for a
    // non-@Nullable binding.
    return Preconditions.checkNotNull(
        instance.provideFaceCollectionRepository(faceCollectionDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
