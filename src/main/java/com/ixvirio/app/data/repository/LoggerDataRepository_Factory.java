/*
 * Dagger factory for LoggerDataRepository. It holds providers for the store factory and the entity
 * mapper. It resolves both providers on every get() and builds a new repository each time, so any
 * reuse that the @Singleton annotation implies must come from whatever holds this factory.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.LoggerEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.logger.LoggerDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class LoggerDataRepository_Factory implements Factory<LoggerDataRepository> {
  private final Provider<LoggerDataStoreFactory> factoryProvider;

  private final Provider<LoggerEntityDataMapper> loggerEntityDataMapperProvider;

  public LoggerDataRepository_Factory(
      Provider<LoggerDataStoreFactory> factoryProvider,
      Provider<LoggerEntityDataMapper> loggerEntityDataMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.loggerEntityDataMapperProvider = loggerEntityDataMapperProvider;
  }

  @Override
  public LoggerDataRepository get() {
    // Builds a new instance on every call and does no caching of its own.
    return provideInstance(factoryProvider, loggerEntityDataMapperProvider);
  }

  public static LoggerDataRepository provideInstance(
      Provider<LoggerDataStoreFactory> factoryProvider,
      Provider<LoggerEntityDataMapper> loggerEntityDataMapperProvider) {
    // Each provider's get() is called once per repository that this builds.
    return new LoggerDataRepository(factoryProvider.get(), loggerEntityDataMapperProvider.get());
  }

  public static LoggerDataRepository_Factory create(
      Provider<LoggerDataStoreFactory> factoryProvider,
      Provider<LoggerEntityDataMapper> loggerEntityDataMapperProvider) {
    return new LoggerDataRepository_Factory(factoryProvider, loggerEntityDataMapperProvider);
  }

  /**
   * Builds the repository straight from resolved dependencies, with no providers involved.
   */
  public static LoggerDataRepository newLoggerDataRepository(LoggerDataStoreFactory factory, LoggerEntityDataMapper loggerEntityDataMapper) {
    return new LoggerDataRepository(factory, loggerEntityDataMapper);
  }
}
