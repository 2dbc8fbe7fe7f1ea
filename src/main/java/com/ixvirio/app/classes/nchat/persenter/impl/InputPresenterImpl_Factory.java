/*
 * Dagger factory that builds InputPresenterImpl from three providers. Each call to get resolves
 * all three providers and runs the constructor, so each call yields a new presenter. create wraps
 * the providers in a factory, and newInputPresenterImpl builds directly from instances the caller
 * already has.
 */
package com.ixvirio.app.classes.nchat.persenter.impl;

import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.domain.repository.StickerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputPresenterImpl_Factory implements Factory<InputPresenterImpl> {
  /**
   * Providers are stored unread until get runs, so dependencies are resolved when each presenter
   * is built, not when the factory is made.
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
    return provideInstance(
        mTrendingStickerUseCaseProvider, repositoryProvider, appSettingsRepositoryProvider);
  }

  /**
   * Resolves the providers in constructor-argument order and passes the results straight through.
   */
  public static InputPresenterImpl provideInstance(
      Provider<TrendingStickerUseCase> mTrendingStickerUseCaseProvider,
      Provider<StickerRepository> repositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new InputPresenterImpl(
        mTrendingStickerUseCaseProvider.get(),
        repositoryProvider.get(),
        appSettingsRepositoryProvider.get());
  }

  public static InputPresenterImpl_Factory create(
      Provider<TrendingStickerUseCase> mTrendingStickerUseCaseProvider,
      Provider<StickerRepository> repositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new InputPresenterImpl_Factory(
        mTrendingStickerUseCaseProvider, repositoryProvider, appSettingsRepositoryProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold all three dependencies.
   */
  public static InputPresenterImpl newInputPresenterImpl(
      TrendingStickerUseCase trendingStickerUseCase,
      StickerRepository repository,
      AppSettingsRepository appSettingsRepository) {
    return new InputPresenterImpl(trendingStickerUseCase, repository, appSettingsRepository);
  }
}
