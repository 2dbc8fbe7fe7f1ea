/*
 * Dagger factory that builds a WCFriendDataRepository from a provider of its local data source.
 * Each get call takes a data source from the provider and constructs a new repository, so no
 * instance is shared. create wraps a provider, and newWCFriendDataRepository builds a repository
 * directly from a given source.
 */
package com.ixvirio.app.social.chat.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WCFriendDataRepository_Factory implements Factory<WCFriendDataRepository> {
  private final Provider<WCFriendLocalDataSource> wcFriendLocalDataSourceProvider;

  public WCFriendDataRepository_Factory(
      Provider<WCFriendLocalDataSource> wcFriendLocalDataSourceProvider) {
    this.wcFriendLocalDataSourceProvider = wcFriendLocalDataSourceProvider;
  }

  @Override
  public WCFriendDataRepository get() {
    return provideInstance(wcFriendLocalDataSourceProvider);
  }

  public static WCFriendDataRepository provideInstance(
      Provider<WCFriendLocalDataSource> wcFriendLocalDataSourceProvider) {
    return new WCFriendDataRepository(wcFriendLocalDataSourceProvider.get());
  }

  public static WCFriendDataRepository_Factory create(
      Provider<WCFriendLocalDataSource> wcFriendLocalDataSourceProvider) {
    return new WCFriendDataRepository_Factory(wcFriendLocalDataSourceProvider);
  }

  public static WCFriendDataRepository newWCFriendDataRepository(
      WCFriendLocalDataSource wcFriendLocalDataSource) {
    return new WCFriendDataRepository(wcFriendLocalDataSource);
  }
}
