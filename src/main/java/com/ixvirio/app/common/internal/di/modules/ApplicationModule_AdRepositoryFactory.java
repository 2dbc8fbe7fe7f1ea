/*
 * Supplies the AdRepository binding by asking an ApplicationModule to wrap an AdDataRepository
 * taken from a provider. get defers to provideInstance, which reads the repository from its
 * provider on every call and passes it to proxyAdRepository, where the module's result is checked
 * for null.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.repository.AdDataRepository;
import com.ixvirio.app.domain.repository.AdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_AdRepositoryFactory implements Factory<AdRepository> {
  private final ApplicationModule module;

  private final Provider<AdDataRepository> repositoryProvider;

  public ApplicationModule_AdRepositoryFactory(
      ApplicationModule module, Provider<AdDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static AdRepository provideInstance(
      ApplicationModule module, Provider<AdDataRepository> repositoryProvider) {
    return proxyAdRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_AdRepositoryFactory create(
      ApplicationModule module, Provider<AdDataRepository> repositoryProvider) {
    return new ApplicationModule_AdRepositoryFactory(module, repositoryProvider);
  }

  public static AdRepository proxyAdRepository(
      ApplicationModule instance, AdDataRepository repository) {
    // If adRepository returns null, the call fails here with the fixed message instead of handing
    // null on to whoever requested an AdRepository.
    return Preconditions.checkNotNull(
        instance.adRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
