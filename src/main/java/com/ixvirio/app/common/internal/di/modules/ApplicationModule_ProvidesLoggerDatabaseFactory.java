/*
 * Dagger factory that supplies the LoggerDatabase interface by asking the application module to
 * expose a LoggerDatabaseImpl. get delegates to the static provideInstance, which resolves the
 * implementation from its provider and hands it to providesLoggerDatabase. The static helpers let
 * a generated component build the value without creating a factory instance.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.database.logger.LoggerDatabase;
import com.ixvirio.app.data.database.logger.impl.LoggerDatabaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesLoggerDatabaseFactory
    implements Factory<LoggerDatabase> {
  private final ApplicationModule module;
  /**
   * Source of the concrete database implementation, read once per get call.
   */
  private final Provider<LoggerDatabaseImpl> loggerDatabaseImplProvider;

  public ApplicationModule_ProvidesLoggerDatabaseFactory(
      ApplicationModule module, Provider<LoggerDatabaseImpl> loggerDatabaseImplProvider) {
    this.module = module;
    this.loggerDatabaseImplProvider = loggerDatabaseImplProvider;
  }

  @Override
  public LoggerDatabase get() {
    return provideInstance(module, loggerDatabaseImplProvider);
  }

  public static LoggerDatabase provideInstance(
      ApplicationModule module, Provider<LoggerDatabaseImpl> loggerDatabaseImplProvider) {
    // Getting the implementation first means any failure in building it surfaces before the module
    // method is entered.
    return proxyProvidesLoggerDatabase(module, loggerDatabaseImplProvider.get());
  }

  public static ApplicationModule_ProvidesLoggerDatabaseFactory create(
      ApplicationModule module, Provider<LoggerDatabaseImpl> loggerDatabaseImplProvider) {
    return new ApplicationModule_ProvidesLoggerDatabaseFactory(
        module, loggerDatabaseImplProvider);
  }

  public static LoggerDatabase proxyProvidesLoggerDatabase(
      ApplicationModule instance, LoggerDatabaseImpl loggerDatabaseImpl) {
    // Rejects a null result with a NullPointerException, since the binding is not declared
    // nullable.
    return Preconditions.checkNotNull(
        instance.providesLoggerDatabase(loggerDatabaseImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
