/*
 * Dagger Factory for StoreStickerDataFactory: it keeps one Provider per constructor argument and,
 * on each get(), takes a value from every provider and calls the @Inject constructor. create()
 * wraps the providers into this factory for component wiring, provideInstance builds from
 * providers, and newStoreStickerDataFactory builds from ready values. Provider order follows the
 * constructor: store API, download API, database, mapper.
 */
package com.ixvirio.app.data.repository.datasource.store;

import com.ixvirio.app.data.database.store.StickerDatabase;
import com.ixvirio.app.data.entity.mapper.store.StickerEntityDataMapper;
import com.ixvirio.app.data.net.download.FileDownloadApi;
import com.ixvirio.app.data.net.store.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreStickerDataFactory_Factory implements Factory<StoreStickerDataFactory> {
  private final Provider<StoreApi> storeApiProvider;

  private final Provider<FileDownloadApi> downloadApiProvider;

  private final Provider<StickerDatabase> databaseProvider;

  private final Provider<StickerEntityDataMapper> mapperProvider;

  public StoreStickerDataFactory_Factory(Provider<StoreApi> storeApiProvider,
      Provider<FileDownloadApi> downloadApiProvider, Provider<StickerDatabase> databaseProvider,
      Provider<StickerEntityDataMapper> mapperProvider) {
    this.storeApiProvider = storeApiProvider;
    this.downloadApiProvider = downloadApiProvider;
    this.databaseProvider = databaseProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Nothing is cached here: every get() builds a new StoreStickerDataFactory, so any reuse within
   * a scope has to come from whatever wraps this factory.
   */
  @Override
  public StoreStickerDataFactory get() {
    return provideInstance(
        storeApiProvider, downloadApiProvider, databaseProvider, mapperProvider);
  }

  /**
   * Calls get() on each provider once, in argument order; being static, it is usable without a
   * factory object.
   */
  public static StoreStickerDataFactory provideInstance(Provider<StoreApi> storeApiProvider,
      Provider<FileDownloadApi> downloadApiProvider, Provider<StickerDatabase> databaseProvider,
      Provider<StickerEntityDataMapper> mapperProvider) {
    return new StoreStickerDataFactory(
        storeApiProvider.get(),
        downloadApiProvider.get(),
        databaseProvider.get(),
        mapperProvider.get());
  }

  public static StoreStickerDataFactory_Factory create(Provider<StoreApi> storeApiProvider,
      Provider<FileDownloadApi> downloadApiProvider, Provider<StickerDatabase> databaseProvider,
      Provider<StickerEntityDataMapper> mapperProvider) {
    return new StoreStickerDataFactory_Factory(
        storeApiProvider, downloadApiProvider, databaseProvider, mapperProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold all four dependencies.
   */
  public static StoreStickerDataFactory newStoreStickerDataFactory(StoreApi storeApi,
      FileDownloadApi fileDownloadApi, StickerDatabase stickerDatabase, StickerEntityDataMapper mapper) {
    return new StoreStickerDataFactory(storeApi, fileDownloadApi, stickerDatabase, mapper);
  }
}
