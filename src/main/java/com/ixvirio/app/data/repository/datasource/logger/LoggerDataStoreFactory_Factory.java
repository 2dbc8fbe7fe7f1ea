/*
 * Implements Dagger's Factory to build LoggerDataStoreFactory from a LoggerDatabase provider and a
 * LogApi provider. It also offers static helpers that either wrap providers or construct the
 * factory directly from instances.
 */
package com.ixvirio.app.data.repository.datasource.logger;

import com.ixvirio.app.data.database.logger.LoggerDatabase;
import com.ixvirio.app.data.net.base.LogApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggerDataStoreFactory_Factory implements Factory<LoggerDataStoreFactory> {
  private final Provider<LoggerDatabase> loggerDatabaseProvider;

  private final Provider<LogApi> logApiProvider;

  public LoggerDataStoreFactory_Factory(
      Provider<LoggerDatabase> loggerDatabaseProvider, Provider<LogApi> logApiProvider) {
    this.loggerDatabaseProvider = loggerDatabaseProvider;
    this.logApiProvider = logApiProvider;
  }

  @Override
  public LoggerDataStoreFactory get() {
    // Resolves both providers again on each call and returns a new LoggerDataStoreFactory; this
    // class caches nothing itself.
    return provideInstance(loggerDatabaseProvider, logApiProvider);
  }

  public static LoggerDataStoreFactory provideInstance(
      Provider<LoggerDatabase> loggerDatabaseProvider, Provider<LogApi> logApiProvider) {
    // The database provider is resolved before the API provider.
    return new LoggerDataStoreFactory(loggerDatabaseProvider.get(), logApiProvider.get());
  }

  /**
   * Only stores the providers, so nothing is resolved until get is called.
   */
  public static LoggerDataStoreFactory_Factory create(
      Provider<LoggerDatabase> loggerDatabaseProvider, Provider<LogApi> logApiProvider) {
    return new LoggerDataStoreFactory_Factory(loggerDatabaseProvider, logApiProvider);
  }

  /**
   * Skips the providers entirely and takes ready-made dependencies.
   */
  public static LoggerDataStoreFactory newLoggerDataStoreFactory(
      LoggerDatabase loggerDatabase, LogApi logApi) {
    return new LoggerDataStoreFactory(loggerDatabase, logApi);
  }
}
