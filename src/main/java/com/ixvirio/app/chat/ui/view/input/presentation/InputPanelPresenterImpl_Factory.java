/*
 * Builds InputPanelPresenterImpl for Dagger: it keeps one provider per constructor dependency and,
 * on each get, asks every provider for an instance and passes them to the constructor in order.
 * The asserts reject null providers only when Java assertions are enabled at runtime. create is a
 * static shortcut for the constructor.
 */
package com.ixvirio.app.chat.ui.view.input.presentation;

import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.domain.repository.StickerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputPanelPresenterImpl_Factory implements Factory<InputPanelPresenterImpl> {
  private final Provider<TrendingStickerUseCase> mTrendingStickerUseCaseProvider;

  private final Provider<StickerRepository> repositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public InputPanelPresenterImpl_Factory(
      Provider<TrendingStickerUseCase> mTrendingStickerUseCaseProvider,
      Provider<StickerRepository> repositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    assert mTrendingStickerUseCaseProvider != null;
    this.mTrendingStickerUseCaseProvider = mTrendingStickerUseCaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert appSettingsRepositoryProvider != null;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  /**
   * Each call constructs a new presenter; whether its dependencies are shared depends on what the
   * providers return.
   */
  @Override
  public InputPanelPresenterImpl get() {
    return new InputPanelPresenterImpl(
        mTrendingStickerUseCaseProvider.get(),
        repositoryProvider.get(),
        appSettingsRepositoryProvider.get());
  }

  public static Factory<InputPanelPresenterImpl> create(
      Provider<TrendingStickerUseCase> mTrendingStickerUseCaseProvider,
      Provider<StickerRepository> repositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new InputPanelPresenterImpl_Factory(
        mTrendingStickerUseCaseProvider, repositoryProvider, appSettingsRepositoryProvider);
  }
}
