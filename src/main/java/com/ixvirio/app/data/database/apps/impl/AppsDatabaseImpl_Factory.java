/*
 * Creates AppsDatabaseImpl instances for dependency injection, taking the DatabaseFactory from a
 * Provider each time one is requested.
 */
package com.ixvirio.app.data.database.apps.impl;

import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsDatabaseImpl_Factory implements Factory<AppsDatabaseImpl> {
  private final Provider<DatabaseFactory> databaseFactoryProvider;

  public AppsDatabaseImpl_Factory(Provider<DatabaseFactory> databaseFactoryProvider) {
    this.databaseFactoryProvider = databaseFactoryProvider;
  }

  /**
   * Each call builds a new AppsDatabaseImpl, reading the provider at that moment rather than
   * caching an instance.
   */
  @Override
  public AppsDatabaseImpl get() {
    return provideInstance(databaseFactoryProvider);
  }

  public static AppsDatabaseImpl provideInstance(Provider<DatabaseFactory> databaseFactoryProvider) {
    return new AppsDatabaseImpl(databaseFactoryProvider.get());
  }

  public static AppsDatabaseImpl_Factory create(Provider<DatabaseFactory> databaseFactoryProvider) {
    return new AppsDatabaseImpl_Factory(databaseFactoryProvider);
  }

  /**
   * Skips the provider for callers that already hold a DatabaseFactory.
   */
  public static AppsDatabaseImpl newAppsDatabaseImpl(DatabaseFactory databaseFactory) {
    return new AppsDatabaseImpl(databaseFactory);
  }
}
