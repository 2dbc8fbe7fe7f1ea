/*
 * A Dagger factory for LoveTrackRemoteDataSource. Each get() resolves one LoveTrackApi and one
 * LoveTrackDataSyncImpl from the stored providers and builds a new instance, so this class caches
 * nothing. create builds the factory from providers, and newLoveTrackRemoteDataSource builds the
 * source from dependencies that are already resolved.
 */
package com.ixvirio.app.data.repository.datasource.loveTrack;

import com.ixvirio.app.data.net.loveTrack.LoveTrackApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoveTrackRemoteDataSource_Factory implements Factory<LoveTrackRemoteDataSource> {
  private final Provider<LoveTrackApi> loveTrackApiProvider;

  private final Provider<LoveTrackDataSyncImpl> loveTrackDataSyncProvider;

  public LoveTrackRemoteDataSource_Factory(
      Provider<LoveTrackApi> loveTrackApiProvider,
      Provider<LoveTrackDataSyncImpl> loveTrackDataSyncProvider) {
    this.loveTrackApiProvider = loveTrackApiProvider;
    this.loveTrackDataSyncProvider = loveTrackDataSyncProvider;
  }

  @Override
  public LoveTrackRemoteDataSource get() {
    return provideInstance(loveTrackApiProvider, loveTrackDataSyncProvider);
  }

  public static LoveTrackRemoteDataSource provideInstance(
      Provider<LoveTrackApi> loveTrackApiProvider,
      Provider<LoveTrackDataSyncImpl> loveTrackDataSyncProvider) {
    // Both providers are queried on every call. Whether they return shared objects depends on how
    // they are bound, not on this factory.
    return new LoveTrackRemoteDataSource(loveTrackApiProvider.get(), loveTrackDataSyncProvider.get());
  }

  public static LoveTrackRemoteDataSource_Factory create(
      Provider<LoveTrackApi> loveTrackApiProvider,
      Provider<LoveTrackDataSyncImpl> loveTrackDataSyncProvider) {
    return new LoveTrackRemoteDataSource_Factory(loveTrackApiProvider, loveTrackDataSyncProvider);
  }

  public static LoveTrackRemoteDataSource newLoveTrackRemoteDataSource(
      LoveTrackApi loveTrackApi, LoveTrackDataSyncImpl loveTrackDataSync) {
    return new LoveTrackRemoteDataSource(loveTrackApi, loveTrackDataSync);
  }
}
