/*
 * Builds LoveTrackDataRepository for injection through dagger's Factory interface. The three
 * Providers are stored at construction. Each get() asks every provider for an instance and passes
 * the results to the repository constructor, so every call yields a new repository. Whether its
 * dependencies are shared depends on how the providers themselves are scoped. create wraps a set
 * of providers in a factory, while newLoveTrackDataRepository skips providers entirely and takes
 * ready instances.
 */
package com.ixvirio.app.data.repository.datasource.loveTrack;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoveTrackDataRepository_Factory implements Factory<LoveTrackDataRepository> {
  private final Provider<LoveTrackLocalDataSource> localLoveTrackDataSourceProvider;

  private final Provider<LoveTrackRemoteDataSource> remoteLoveTrackDataSourceProvider;

  private final Provider<LoveTrackDataSyncImpl> loveTrackDataSyncProvider;

  public LoveTrackDataRepository_Factory(
      Provider<LoveTrackLocalDataSource> localLoveTrackDataSourceProvider,
      Provider<LoveTrackRemoteDataSource> remoteLoveTrackDataSourceProvider,
      Provider<LoveTrackDataSyncImpl> loveTrackDataSyncProvider) {
    this.localLoveTrackDataSourceProvider = localLoveTrackDataSourceProvider;
    this.remoteLoveTrackDataSourceProvider = remoteLoveTrackDataSourceProvider;
    this.loveTrackDataSyncProvider = loveTrackDataSyncProvider;
  }

  @Override
  public LoveTrackDataRepository get() {
    return provideInstance(
        localLoveTrackDataSourceProvider, remoteLoveTrackDataSourceProvider, loveTrackDataSyncProvider);
  }

  public static LoveTrackDataRepository provideInstance(
      Provider<LoveTrackLocalDataSource> localLoveTrackDataSourceProvider,
      Provider<LoveTrackRemoteDataSource> remoteLoveTrackDataSourceProvider,
      Provider<LoveTrackDataSyncImpl> loveTrackDataSyncProvider) {
    // Providers are resolved in the constructor's parameter order (local, remote, sync); each
    // get() here may return a fresh object, depending on the provider.
    return new LoveTrackDataRepository(
        localLoveTrackDataSourceProvider.get(),
        remoteLoveTrackDataSourceProvider.get(),
        loveTrackDataSyncProvider.get());
  }

  public static LoveTrackDataRepository_Factory create(
      Provider<LoveTrackLocalDataSource> localLoveTrackDataSourceProvider,
      Provider<LoveTrackRemoteDataSource> remoteLoveTrackDataSourceProvider,
      Provider<LoveTrackDataSyncImpl> loveTrackDataSyncProvider) {
    return new LoveTrackDataRepository_Factory(
        localLoveTrackDataSourceProvider, remoteLoveTrackDataSourceProvider, loveTrackDataSyncProvider);
  }

  /**
   * Bypasses the providers, so the caller is responsible for supplying fully built,
   * non-shared-or-shared instances as needed.
   */
  public static LoveTrackDataRepository newLoveTrackDataRepository(
      LoveTrackLocalDataSource localLoveTrackDataSource,
      LoveTrackRemoteDataSource remoteLoveTrackDataSource,
      LoveTrackDataSyncImpl loveTrackDataSync) {
    return new LoveTrackDataRepository(
        localLoveTrackDataSource, remoteLoveTrackDataSource, loveTrackDataSync);
  }
}
