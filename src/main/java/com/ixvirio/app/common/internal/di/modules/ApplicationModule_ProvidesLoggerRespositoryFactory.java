/*
 * Dagger factory that supplies the LoggerRepository domain interface from the application module,
 * backed by the data-layer LoggerDataRepository. The call path runs from get through
 * provideInstance, which pulls the data repository from its provider. It ends in
 * proxyProvidesLoggerRespository, which calls the module's providesLoggerRespository and checks
 * the result for null.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.repository.LoggerDataRepository;
import com.ixvirio.app.domain.repository.LoggerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesLoggerRespositoryFactory
    implements Factory<LoggerRepository> {
  private final ApplicationModule module;
  /**
   * Provider of the data-layer repository that the module binds to the domain interface.
   */
  private final Provider<LoggerDataRepository> loggerDataRepositoryProvider;

  public ApplicationModule_ProvidesLoggerRespositoryFactory(
      ApplicationModule module, Provider<LoggerDataRepository> loggerDataRepositoryProvider) {
    this.module = module;
    this.loggerDataRepositoryProvider = loggerDataRepositoryProvider;
  }

  @Override
  public LoggerRepository get() {
    return provideInstance(module, loggerDataRepositoryProvider);
  }

  public static LoggerRepository provideInstance(
      ApplicationModule module, Provider<LoggerDataRepository> loggerDataRepositoryProvider) {
    // One data repository is fetched per call; whether it is shared depends on how the provider is
    // scoped.
    return proxyProvidesLoggerRespository(module, loggerDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvidesLoggerRespositoryFactory create(
      ApplicationModule module, Provider<LoggerDataRepository> loggerDataRepositoryProvider) {
    return new ApplicationModule_ProvidesLoggerRespositoryFactory(
        module, loggerDataRepositoryProvider);
  }

  public static LoggerRepository proxyProvidesLoggerRespository(
      ApplicationModule instance, LoggerDataRepository loggerDataRepository) {
    // A null return from the module throws a NullPointerException with the message below instead
    // of reaching the consumer.
    return Preconditions.checkNotNull(
        instance.providesLoggerRespository(loggerDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
