/*
 * Dagger factory for WCMessageDataRepository, built from providers of the local and remote message
 * sources. get() delegates to provideInstance, which resolves both providers on every call and
 * constructs a new repository. create wraps the two providers, and newWCMessageDataRepository
 * builds a repository straight from instances that are already resolved, without going through
 * providers.
 */
package com.ixvirio.app.social.chat.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WCMessageDataRepository_Factory implements Factory<WCMessageDataRepository> {
  private final Provider<WCMessageLocalDataSource> localDataSourceProvider;

  private final Provider<WCMessageRemoteDataSource> remoteDataSourceProvider;

  public WCMessageDataRepository_Factory(
      Provider<WCMessageLocalDataSource> localDataSourceProvider,
      Provider<WCMessageRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public WCMessageDataRepository get() {
    return provideInstance(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static WCMessageDataRepository provideInstance(
      Provider<WCMessageLocalDataSource> localDataSourceProvider,
      Provider<WCMessageRemoteDataSource> remoteDataSourceProvider) {
    // Both providers are asked for a value each time, in the order the constructor takes them:
    // local, then remote.
    return new WCMessageDataRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static WCMessageDataRepository_Factory create(
      Provider<WCMessageLocalDataSource> localDataSourceProvider,
      Provider<WCMessageRemoteDataSource> remoteDataSourceProvider) {
    return new WCMessageDataRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static WCMessageDataRepository newWCMessageDataRepository(
      WCMessageLocalDataSource localDataSource, WCMessageRemoteDataSource remoteDataSource) {
    return new WCMessageDataRepository(localDataSource, remoteDataSource);
  }
}
