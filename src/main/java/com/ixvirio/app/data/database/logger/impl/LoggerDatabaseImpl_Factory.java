package com.ixvirio.app.data.database.logger.impl;

import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LoggerDatabaseImpl objects for Dagger from a Provider of DatabaseFactory. get() goes
 * through provideInstance, which pulls a DatabaseFactory from the provider and constructs a new
 * LoggerDatabaseImpl on every call, so single-instance reuse is not handled here.
 * newLoggerDatabaseImpl skips the provider and takes a ready DatabaseFactory.
 */
public final class LoggerDatabaseImpl_Factory implements Factory<LoggerDatabaseImpl> {
  private final Provider<DatabaseFactory> databaseFactoryProvider;

  public LoggerDatabaseImpl_Factory(Provider<DatabaseFactory> databaseFactoryProvider) {
    this.databaseFactoryProvider = databaseFactoryProvider;
  }

  @Override
  public LoggerDatabaseImpl get() {
    return provideInstance(databaseFactoryProvider);
  }

  public static LoggerDatabaseImpl provideInstance(
      Provider<DatabaseFactory> databaseFactoryProvider) {
    return new LoggerDatabaseImpl(databaseFactoryProvider.get());
  }

  public static LoggerDatabaseImpl_Factory create(Provider<DatabaseFactory> databaseFactoryProvider) {
    return new LoggerDatabaseImpl_Factory(databaseFactoryProvider);
  }

  public static LoggerDatabaseImpl newLoggerDatabaseImpl(DatabaseFactory databaseFactory) {
    return new LoggerDatabaseImpl(databaseFactory);
  }
}
