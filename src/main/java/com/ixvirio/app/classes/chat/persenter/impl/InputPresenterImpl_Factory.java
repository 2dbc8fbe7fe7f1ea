/*
 * Dagger Factory that builds InputPresenterImpl from three providers, one per constructor
 * argument. get() makes a new presenter on every call, resolving each provider at that moment, and
 * the static helpers build either the factory or a presenter directly.
 */
package com.ixvirio.app.classes.chat.persenter.impl;

import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.domain.repository.StickerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputPresenterImpl_Factory implements Factory<InputPresenterImpl> {
  /**
   * Providers are stored unresolved, so dependencies are fetched only when a presenter is built.
   */
  private final Provider<TrendingStickerUseCase> mTrendingStickerUseCaseProvider;

  private final Provider<StickerRepository> repositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public InputPresenterImpl_Factory(
      Provider<TrendingStickerUseCase> mTrendingStickerUseCaseProvider,
      Provider<StickerRepository> repositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.mTrendingStickerUseCaseProvider = mTrendingStickerUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public InputPresenterImpl get() {
    // Nothing is cached: two get() calls give two separate presenters.
    return provideInstance(mTrendingStickerUseCaseProvider, repositoryProvider, appSettingsRepositoryProvider);
  }

  public static InputPresenterImpl provideInstance(
      Provider<TrendingStickerUseCase> mTrendingStickerUseCaseProvider,
      Provider<StickerRepository> repositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider ) {
    // Argument order must match the constructor: trending use case, sticker repository, settings
    // repository.
    return new InputPresenterImpl(
            mTrendingStickerUseCaseProvider.get(),
            repositoryProvider.get(),
            appSettingsRepositoryProvider.get());
  }

  public static InputPresenterImpl_Factory create(
      Provider<TrendingStickerUseCase> mTrendingStickerUseCaseProvider,
      Provider<StickerRepository> repositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new InputPresenterImpl_Factory(mTrendingStickerUseCaseProvider, repositoryProvider, appSettingsRepositoryProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, bypassing the providers.
   */
  public static InputPresenterImpl newInputPresenterImpl(
          TrendingStickerUseCase trendingStickerUseCase,
          StickerRepository stickerRepository,
          AppSettingsRepository appSettingsRepository) {
    return new InputPresenterImpl(trendingStickerUseCase, stickerRepository, appSettingsRepository);
  }
}
