package com.ixvirio.app.data.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseFactory_Factory implements Factory<DatabaseFactory> {
  private final Provider<Context> contextProvider;

  public DatabaseFactory_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseFactory get() {
    return new DatabaseFactory(contextProvider.get());
  }

  public static DatabaseFactory_Factory create(
      Provider<Context> contextProvider) {
    return new DatabaseFactory_Factory(contextProvider);
  }

  public static DatabaseFactory newDatabaseFactory(Context context) {
    return new DatabaseFactory(context);
  }
}
