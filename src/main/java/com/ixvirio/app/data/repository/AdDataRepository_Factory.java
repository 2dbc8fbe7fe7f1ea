/*
 * Builds AdDataRepository from providers of its local and remote data sources. get and
 * provideInstance read both providers and construct a new repository on every call, so the
 * @Singleton scope on AdDataRepository holds only if the injection graph caches this factory's
 * result. newAdDataRepository does the same construction from instances already at hand.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.ad.AdLocalDataSource;
import com.ixvirio.app.data.repository.datasource.ad.AdRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdDataRepository_Factory implements Factory<AdDataRepository> {
  private final Provider<AdLocalDataSource> localAdDataSourceProvider;

  private final Provider<AdRemoteDataSource> remoteAdDataSourceProvider;

  public AdDataRepository_Factory(
      Provider<AdLocalDataSource> localAdDataSourceProvider,
      Provider<AdRemoteDataSource> remoteAdDataSourceProvider) {
    this.localAdDataSourceProvider = localAdDataSourceProvider;
    this.remoteAdDataSourceProvider = remoteAdDataSourceProvider;
  }

  @Override
  public AdDataRepository get() {
    return provideInstance(localAdDataSourceProvider, remoteAdDataSourceProvider);
  }

  public static AdDataRepository provideInstance(
      Provider<AdLocalDataSource> localAdDataSourceProvider,
      Provider<AdRemoteDataSource> remoteAdDataSourceProvider) {
    // Argument order follows the AdDataRepository constructor: the local source first, the remote
    // source second.
    return new AdDataRepository(localAdDataSourceProvider.get(), remoteAdDataSourceProvider.get());
  }

  public static AdDataRepository_Factory create(
      Provider<AdLocalDataSource> localAdDataSourceProvider,
      Provider<AdRemoteDataSource> remoteAdDataSourceProvider) {
    return new AdDataRepository_Factory(localAdDataSourceProvider, remoteAdDataSourceProvider);
  }

  public static AdDataRepository newAdDataRepository(
      AdLocalDataSource localAdDataSource, AdRemoteDataSource remoteAdDataSource) {
    return new AdDataRepository(localAdDataSource, remoteAdDataSource);
  }
}
