/*
 * Dagger factory for WCFriendLocalDataSource. Each get() goes through provideInstance, which asks
 * the DatabaseFactory provider for a value and builds a new data source. create wraps a provider,
 * and newWCFriendLocalDataSource builds directly from a DatabaseFactory that is already in hand.
 */
package com.ixvirio.app.social.chat.api;

import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WCFriendLocalDataSource_Factory implements Factory<WCFriendLocalDataSource> {
  private final Provider<DatabaseFactory> factoryProvider;

  public WCFriendLocalDataSource_Factory(Provider<DatabaseFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public WCFriendLocalDataSource get() {
    // Nothing is cached here, so two calls return two separate instances.
    return provideInstance(factoryProvider);
  }

  public static WCFriendLocalDataSource provideInstance(
      Provider<DatabaseFactory> factoryProvider) {
    return new WCFriendLocalDataSource(factoryProvider.get());
  }

  public static WCFriendLocalDataSource_Factory create(
      Provider<DatabaseFactory> factoryProvider) {
    return new WCFriendLocalDataSource_Factory(factoryProvider);
  }

  public static WCFriendLocalDataSource newWCFriendLocalDataSource(DatabaseFactory factory) {
    return new WCFriendLocalDataSource(factory);
  }
}
