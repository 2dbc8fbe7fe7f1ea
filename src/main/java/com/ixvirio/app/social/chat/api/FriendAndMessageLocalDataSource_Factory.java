/*
 * Dagger factory for FriendAndMessageLocalDataSource. get and provideInstance fetch a
 * DatabaseFactory from the provider and build a new data source, whose constructor opens the user
 * DAO session. create wraps the provider, and newFriendAndMessageLocalDataSource builds from a
 * factory passed in directly.
 */
package com.ixvirio.app.social.chat.api;

import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendAndMessageLocalDataSource_Factory implements Factory<FriendAndMessageLocalDataSource> {
  private final Provider<DatabaseFactory> factoryProvider;

  public FriendAndMessageLocalDataSource_Factory(Provider<DatabaseFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FriendAndMessageLocalDataSource get() {
    return provideInstance(factoryProvider);
  }

  public static FriendAndMessageLocalDataSource provideInstance(
      Provider<DatabaseFactory> factoryProvider) {
    // Nothing is cached here, so each get yields a separate data source.
    return new FriendAndMessageLocalDataSource(factoryProvider.get());
  }

  public static FriendAndMessageLocalDataSource_Factory create(
      Provider<DatabaseFactory> factoryProvider) {
    return new FriendAndMessageLocalDataSource_Factory(factoryProvider);
  }

  public static FriendAndMessageLocalDataSource newFriendAndMessageLocalDataSource(DatabaseFactory factory) {
    return new FriendAndMessageLocalDataSource(factory);
  }
}
