/*
 * Builds StoreStickerDataRepository objects for Dagger from three providers: a sticker data
 * factory, a sticker entity mapper and a download result mapper. get() hands the stored providers
 * to provideInstance, which reads one value from each and calls the repository constructor with
 * them. create() wraps providers into a factory without reading any of them, and
 * newStoreStickerDataRepository takes dependencies that are already resolved.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.DownloadResultDataMapper;
import com.ixvirio.app.data.entity.mapper.store.StickerEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.store.StoreStickerDataFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreStickerDataRepository_Factory implements Factory<StoreStickerDataRepository> {
  private final Provider<StoreStickerDataFactory> factoryProvider;

  private final Provider<StickerEntityDataMapper> mapperProvider;

  private final Provider<DownloadResultDataMapper> downloadResultMapperProvider;

  public StoreStickerDataRepository_Factory(
      Provider<StoreStickerDataFactory> factoryProvider,
      Provider<StickerEntityDataMapper> mapperProvider,
      Provider<DownloadResultDataMapper> downloadResultMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.downloadResultMapperProvider = downloadResultMapperProvider;
  }

  @Override
  public StoreStickerDataRepository get() {
    // The providers are read again on every get(), and a new repository is built each time, so
    // this factory itself never reuses an instance.
    return provideInstance(factoryProvider, mapperProvider, downloadResultMapperProvider);
  }

  public static StoreStickerDataRepository provideInstance(
      Provider<StoreStickerDataFactory> factoryProvider,
      Provider<StickerEntityDataMapper> mapperProvider,
      Provider<DownloadResultDataMapper> downloadResultMapperProvider) {
    // The provider values are passed in the constructor's parameter order: data factory first,
    // then entity mapper, then download result mapper.
    return new StoreStickerDataRepository(factoryProvider.get(), mapperProvider.get(), downloadResultMapperProvider.get());
  }

  /**
   * No provider is resolved here; that happens only when get() is called later.
   */
  public static StoreStickerDataRepository_Factory create(
      Provider<StoreStickerDataFactory> factoryProvider,
      Provider<StickerEntityDataMapper> mapperProvider,
      Provider<DownloadResultDataMapper> downloadResultMapperProvider) {
    return new StoreStickerDataRepository_Factory(factoryProvider, mapperProvider, downloadResultMapperProvider);
  }

  /**
   * Skips the providers entirely, so the caller is responsible for supplying fully built
   * dependencies.
   */
  public static StoreStickerDataRepository newStoreStickerDataRepository(
      StoreStickerDataFactory factory, StickerEntityDataMapper mapper,
      DownloadResultDataMapper downloadResultMapper) {
    return new StoreStickerDataRepository(factory, mapper, downloadResultMapper);
  }
}
