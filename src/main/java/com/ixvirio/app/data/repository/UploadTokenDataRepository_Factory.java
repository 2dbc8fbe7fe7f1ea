/*
 * Dagger Factory for UploadTokenDataRepository that holds four providers, one for each constructor
 * parameter of the repository. get() passes them to provideInstance, which resolves all four and
 * calls the constructor with them. create() only wraps providers, and newUploadTokenDataRepository
 * accepts instances that are already built. Each get() produces a new repository object.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.net.GetUploadTokenApi;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadTokenDataRepository_Factory implements Factory<UploadTokenDataRepository> {
  private final Provider<GetUploadTokenApi> uploadTokenApiProvider;

  private final Provider<XHttpParamsProcessor> newParamsProcessorProvider;

  private final Provider<XeaHttpParamsProcessor> oldParamsProcessorProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public UploadTokenDataRepository_Factory(
      Provider<GetUploadTokenApi> uploadTokenApiProvider,
      Provider<XHttpParamsProcessor> newParamsProcessorProvider,
      Provider<XeaHttpParamsProcessor> oldParamsProcessorProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.uploadTokenApiProvider = uploadTokenApiProvider;
    this.newParamsProcessorProvider = newParamsProcessorProvider;
    this.oldParamsProcessorProvider = oldParamsProcessorProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public UploadTokenDataRepository get() {
    // All four providers are read on every call, even though construction is the only thing that
    // happens with them here.
    return provideInstance(uploadTokenApiProvider, newParamsProcessorProvider, oldParamsProcessorProvider, appSettingsRepositoryProvider);
  }

  public static UploadTokenDataRepository provideInstance(
      Provider<GetUploadTokenApi> uploadTokenApiProvider,
      Provider<XHttpParamsProcessor> newParamsProcessorProvider,
      Provider<XeaHttpParamsProcessor> oldParamsProcessorProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    // The resolution order follows the constructor: token API, XHttpParamsProcessor,
    // XeaHttpParamsProcessor, then AppSettingsRepository.
    return new UploadTokenDataRepository(uploadTokenApiProvider.get(), newParamsProcessorProvider.get(), oldParamsProcessorProvider.get(), appSettingsRepositoryProvider.get());
  }

  /**
   * None of the providers is resolved at this point; resolving them waits until get().
   */
  public static UploadTokenDataRepository_Factory create(
      Provider<GetUploadTokenApi> uploadTokenApiProvider,
      Provider<XHttpParamsProcessor> newParamsProcessorProvider,
      Provider<XeaHttpParamsProcessor> oldParamsProcessorProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new UploadTokenDataRepository_Factory(uploadTokenApiProvider, newParamsProcessorProvider, oldParamsProcessorProvider, appSettingsRepositoryProvider);
  }

  /**
   * Skips the providers, so all four arguments must already be constructed by the caller.
   */
  public static UploadTokenDataRepository newUploadTokenDataRepository(GetUploadTokenApi uploadTokenApi,
      XHttpParamsProcessor newParamsProcessor, XeaHttpParamsProcessor oldParamsProcessor,
      AppSettingsRepository appSettingsRepository) {
    return new UploadTokenDataRepository(uploadTokenApi, newParamsProcessor, oldParamsProcessor, appSettingsRepository);
  }
}
