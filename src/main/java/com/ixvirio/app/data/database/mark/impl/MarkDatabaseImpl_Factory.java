package com.ixvirio.app.data.database.mark.impl;

import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MarkDatabaseImpl objects for Dagger from a Provider of DatabaseFactory. get() goes
 * through provideInstance, which pulls a DatabaseFactory from the provider and constructs a new
 * MarkDatabaseImpl on every call, so no reuse happens here. newMarkDatabaseImpl skips the provider
 * and takes a ready DatabaseFactory.
 */
public final class MarkDatabaseImpl_Factory implements Factory<MarkDatabaseImpl> {
  private final Provider<DatabaseFactory> databaseFactoryProvider;

  public MarkDatabaseImpl_Factory(Provider<DatabaseFactory> databaseFactoryProvider) {
    this.databaseFactoryProvider = databaseFactoryProvider;
  }

  @Override
  public MarkDatabaseImpl get() {
    return provideInstance(databaseFactoryProvider);
  }

  public static MarkDatabaseImpl provideInstance(
      Provider<DatabaseFactory> databaseFactoryProvider) {
    return new MarkDatabaseImpl(databaseFactoryProvider.get());
  }

  public static MarkDatabaseImpl_Factory create(Provider<DatabaseFactory> databaseFactoryProvider) {
    return new MarkDatabaseImpl_Factory(databaseFactoryProvider);
  }

  public static MarkDatabaseImpl newMarkDatabaseImpl(DatabaseFactory databaseFactory) {
    return new MarkDatabaseImpl(databaseFactory);
  }
}
