/*
 * Dagger factory that builds a FaceCollectionDataRepository from providers of its two
 * dependencies. get() resolves both providers and constructs a new repository on every call, so
 * any reuse of instances depends on scoping elsewhere. create() wraps the providers, and
 * newFaceCollectionDataRepository() builds a repository from instances that are already resolved.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.face.FaceCollectionDataFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceCollectionDataRepository_Factory implements Factory<FaceCollectionDataRepository> {
  /**
   * Providers are stored as given and are not resolved until get() is called.
   */
  private final Provider<FaceCollectionDataFactory> factoryProvider;

  private final Provider<FaceCollectionEntityDataMapper> mapperProvider;

  public FaceCollectionDataRepository_Factory(
      Provider<FaceCollectionDataFactory> factoryProvider,
      Provider<FaceCollectionEntityDataMapper> mapperProvider) {  
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FaceCollectionDataRepository get() {  
    return provideInstance(factoryProvider, mapperProvider);
  }

  public static FaceCollectionDataRepository provideInstance(
      Provider<FaceCollectionDataFactory> factoryProvider,
      Provider<FaceCollectionEntityDataMapper> mapperProvider) {  
    // Arguments are evaluated left to right, so the data factory is fetched before the mapper.
    return new FaceCollectionDataRepository(
        factoryProvider.get(), mapperProvider.get());
  }

  public static FaceCollectionDataRepository_Factory create(
      Provider<FaceCollectionDataFactory> factoryProvider,
      Provider<FaceCollectionEntityDataMapper> mapperProvider) {  
    return new FaceCollectionDataRepository_Factory(factoryProvider, mapperProvider);
  }

  public static FaceCollectionDataRepository newFaceCollectionDataRepository(
      FaceCollectionDataFactory factory, FaceCollectionEntityDataMapper mapper) {  
    return new FaceCollectionDataRepository(factory, mapper);
  }
}
