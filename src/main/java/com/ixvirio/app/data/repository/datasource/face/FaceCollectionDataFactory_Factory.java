/*
 * Supplies FaceCollectionDataFactory instances to Dagger from three providers. get passes through
 * provideInstance, which pulls one value from each provider and calls the constructor. Because
 * every dependency goes through the constructor, no member-injection step follows, unlike the
 * diary factory. create builds the provider-holding factory, and newFaceCollectionDataFactory
 * builds an instance directly from values already obtained.
 */
package com.ixvirio.app.data.repository.datasource.face;

import com.ixvirio.app.data.database.face.FaceCollectionDatabase;
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper;
import com.ixvirio.app.data.net.face.FaceCollectionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceCollectionDataFactory_Factory implements Factory<FaceCollectionDataFactory> {
  private final Provider<FaceCollectionApi> faceCollectionApiProvider;

  private final Provider<FaceCollectionDatabase> faceCollectionDatabaseProvider;

  private final Provider<FaceCollectionEntityDataMapper> mapperProvider;

  public FaceCollectionDataFactory_Factory(
      Provider<FaceCollectionApi> faceCollectionApiProvider,
      Provider<FaceCollectionDatabase> faceCollectionDatabaseProvider,
      Provider<FaceCollectionEntityDataMapper> mapperProvider) {  
    this.faceCollectionApiProvider = faceCollectionApiProvider;
    this.faceCollectionDatabaseProvider = faceCollectionDatabaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FaceCollectionDataFactory get() {  
    // Each call constructs a new FaceCollectionDataFactory, since this class keeps no cached
    // instance.
    return provideInstance(faceCollectionApiProvider, faceCollectionDatabaseProvider, mapperProvider);
  }

  public static FaceCollectionDataFactory provideInstance(
      Provider<FaceCollectionApi> faceCollectionApiProvider,
      Provider<FaceCollectionDatabase> faceCollectionDatabaseProvider,
      Provider<FaceCollectionEntityDataMapper> mapperProvider) {  
    // Providers are queried in order: API, database, then mapper; if any of them throws, no
    // instance is built.
    return new FaceCollectionDataFactory(faceCollectionApiProvider.get(), faceCollectionDatabaseProvider.get(), mapperProvider.get());
  }

  public static FaceCollectionDataFactory_Factory create(
      Provider<FaceCollectionApi> faceCollectionApiProvider,
      Provider<FaceCollectionDatabase> faceCollectionDatabaseProvider,
      Provider<FaceCollectionEntityDataMapper> mapperProvider) {  
    return new FaceCollectionDataFactory_Factory(faceCollectionApiProvider, faceCollectionDatabaseProvider, mapperProvider);
  }

  public static FaceCollectionDataFactory newFaceCollectionDataFactory(
      FaceCollectionApi faceCollectionApi,
      FaceCollectionDatabase faceCollectionDatabase,
      FaceCollectionEntityDataMapper mapper) {
    // Gives the same result as provideInstance, for callers that already hold the values rather
    // than providers.
    return new FaceCollectionDataFactory(faceCollectionApi, faceCollectionDatabase, mapper);
  }
}
