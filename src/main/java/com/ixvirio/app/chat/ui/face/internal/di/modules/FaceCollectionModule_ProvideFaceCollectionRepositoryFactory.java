package com.ixvirio.app.chat.ui.face.internal.di.modules;

import com.ixvirio.app.data.repository.FaceCollectionDataRepository;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for FaceCollectionRepository that takes a FaceCollectionDataRepository from its
 * provider and returns it through provideFaceCollectionRepository, exposing the data class as the
 * repository interface.
 */
public final class FaceCollectionModule_ProvideFaceCollectionRepositoryFactory implements Factory<FaceCollectionRepository> {
  private final FaceCollectionModule module;
  private final Provider<FaceCollectionDataRepository> faceCollectionDataRepositoryProvider;

  public FaceCollectionModule_ProvideFaceCollectionRepositoryFactory(FaceCollectionModule module, Provider<FaceCollectionDataRepository> faceCollectionDataRepositoryProvider) {  
    // The asserts take effect only when assertions are enabled; when disabled, a null module or
    // provider is accepted here and fails once get runs.
    assert module != null;
    this.module = module;
    assert faceCollectionDataRepositoryProvider != null;
    this.faceCollectionDataRepositoryProvider = faceCollectionDataRepositoryProvider;
  }

  @Override
  public FaceCollectionRepository get() {  
    // Each call asks the provider again and routes the value through the module; checkNotNull
    // throws NullPointerException with this message if the result is null.
    return Preconditions.checkNotNull(
        module.provideFaceCollectionRepository(faceCollectionDataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the same two arguments as the constructor, typed as Factory of
   * FaceCollectionRepository.
   */
  public static Factory<FaceCollectionRepository> create(FaceCollectionModule module, Provider<FaceCollectionDataRepository> faceCollectionDataRepositoryProvider) {  
    return new FaceCollectionModule_ProvideFaceCollectionRepositoryFactory(module, faceCollectionDataRepositoryProvider);
  }
}
