package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.repository.ImageDataRepository;
import com.ixvirio.app.domain.repository.ImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds ImageRepository to ApplicationModule.provideImageRepository applied to
 * an ImageDataRepository.
 */
public final class ApplicationModule_ProvideImageRepositoryFactory implements Factory<ImageRepository> {
  private final ApplicationModule module;

  private final Provider<ImageDataRepository> imageDataRepositoryProvider;

  public ApplicationModule_ProvideImageRepositoryFactory(
      ApplicationModule module,
      Provider<ImageDataRepository> imageDataRepositoryProvider) {
    this.module = module;
    this.imageDataRepositoryProvider = imageDataRepositoryProvider;
  }

  @Override
  public ImageRepository get() {
    return provideInstance(module, imageDataRepositoryProvider);
  }

  public static ImageRepository provideInstance(
      ApplicationModule module,
      Provider<ImageDataRepository> imageDataRepositoryProvider) {
    // The data repository is taken from the provider on every call, so the provider's scoping
    // decides whether it is shared.
    return proxyProvideImageRepository(module, imageDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideImageRepositoryFactory create(
      ApplicationModule module,
      Provider<ImageDataRepository> imageDataRepositoryProvider) {
    return new ApplicationModule_ProvideImageRepositoryFactory(module, imageDataRepositoryProvider);
  }

  public static ImageRepository proxyProvideImageRepository(
      ApplicationModule instance,
      ImageDataRepository imageDataRepository) {
    // Null from provideImageRepository raises NullPointerException rather than injecting null.
    return Preconditions.checkNotNull(instance.provideImageRepository(imageDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
