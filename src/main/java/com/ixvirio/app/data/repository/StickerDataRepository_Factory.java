/*
 * Builds StickerDataRepository from a remote and a local data source provider. create keeps the
 * providers, get resolves both and builds a new repository each time, and newStickerDataRepository
 * builds from instances already held. The repository makes its own mapper, so no provider exists
 * for it.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.sticker.StickerLocalDataSource;
import com.ixvirio.app.data.repository.datasource.sticker.StickerRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerDataRepository_Factory implements Factory<StickerDataRepository> {
  /**
   * Held unresolved until get() builds a repository.
   */
  private final Provider<StickerRemoteDataSource> stickerRemoteDataSourceProvider;

  private final Provider<StickerLocalDataSource> stickerLocalDataSourceProvider;

  public StickerDataRepository_Factory(
      Provider<StickerRemoteDataSource> stickerRemoteDataSourceProvider,
      Provider<StickerLocalDataSource> stickerLocalDataSourceProvider) {
    this.stickerRemoteDataSourceProvider = stickerRemoteDataSourceProvider;
    this.stickerLocalDataSourceProvider = stickerLocalDataSourceProvider;
  }

  @Override
  public StickerDataRepository get() {
    return provideInstance(stickerRemoteDataSourceProvider, stickerLocalDataSourceProvider);
  }

  public static StickerDataRepository provideInstance(
      Provider<StickerRemoteDataSource> stickerRemoteDataSourceProvider,
      Provider<StickerLocalDataSource> stickerLocalDataSourceProvider) {
    // The remote source is resolved before the local one, matching the constructor's parameter
    // order.
    return new StickerDataRepository(
        stickerRemoteDataSourceProvider.get(), stickerLocalDataSourceProvider.get());
  }

  public static StickerDataRepository_Factory create(
      Provider<StickerRemoteDataSource> stickerRemoteDataSourceProvider,
      Provider<StickerLocalDataSource> stickerLocalDataSourceProvider) {
    // Only stores the providers; resolving them waits for get().
    return new StickerDataRepository_Factory(
        stickerRemoteDataSourceProvider, stickerLocalDataSourceProvider);
  }

  public static StickerDataRepository newStickerDataRepository(
      StickerRemoteDataSource stickerRemoteDataSource,
      StickerLocalDataSource stickerLocalDataSource) {
    // Takes instances directly, for callers outside the component.
    return new StickerDataRepository(stickerRemoteDataSource, stickerLocalDataSource);
  }
}
