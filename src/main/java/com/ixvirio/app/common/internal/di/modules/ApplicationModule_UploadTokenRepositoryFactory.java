package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.repository.UploadTokenDataRepository;
import com.ixvirio.app.domain.repository.UploadTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for UploadTokenRepository. The module method is uploadTokenRepository, with no
 * provide prefix, so the proxy below is named proxyUploadTokenRepository.
 */
public final class ApplicationModule_UploadTokenRepositoryFactory implements Factory<UploadTokenRepository> {
  private final ApplicationModule module;

  private final Provider<UploadTokenDataRepository> repositoryProvider;

  public ApplicationModule_UploadTokenRepositoryFactory(
      ApplicationModule module,
      Provider<UploadTokenDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadTokenRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static UploadTokenRepository provideInstance(
      ApplicationModule module,
      Provider<UploadTokenDataRepository> repositoryProvider) {
    // Resolves UploadTokenDataRepository before each call to the module.
    return proxyUploadTokenRepository(module, repositoryProvider.get());
  }

  public static ApplicationModule_UploadTokenRepositoryFactory create(
      ApplicationModule module,
      Provider<UploadTokenDataRepository> repositoryProvider) {
    return new ApplicationModule_UploadTokenRepositoryFactory(module, repositoryProvider);
  }

  public static UploadTokenRepository proxyUploadTokenRepository(
      ApplicationModule instance,
      UploadTokenDataRepository repository) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNull(instance.uploadTokenRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
