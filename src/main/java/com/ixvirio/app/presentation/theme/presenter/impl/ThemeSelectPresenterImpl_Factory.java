/*
 * Builds ThemeSelectPresenterImpl for Dagger from three Providers, one for each use case the
 * presenter's constructor takes. get() and provideInstance call each provider's get() once per
 * presenter, so every presenter receives whatever the providers return at that moment. create
 * wraps the providers in a new factory. newThemeSelectPresenterImpl skips the providers and takes
 * ready instances.
 */
package com.ixvirio.app.presentation.theme.presenter.impl;

import com.ixvirio.app.domain.interactor.theme.CheckLocalThemeUseCase;
import com.ixvirio.app.domain.interactor.theme.DownloadThemeUseCase;
import com.ixvirio.app.domain.interactor.theme.GetThemeListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeSelectPresenterImpl_Factory implements Factory<ThemeSelectPresenterImpl> {
  private final Provider<GetThemeListUseCase> getThemeListUseCaseProvider;

  private final Provider<DownloadThemeUseCase> downloadThemeUseCaseProvider;

  private final Provider<CheckLocalThemeUseCase> checkLocalThemeUseCaseProvider;

  public ThemeSelectPresenterImpl_Factory(
      Provider<GetThemeListUseCase> getThemeListUseCaseProvider,
      Provider<DownloadThemeUseCase> downloadThemeUseCaseProvider,
      Provider<CheckLocalThemeUseCase> checkLocalThemeUseCaseProvider) {
    this.getThemeListUseCaseProvider = getThemeListUseCaseProvider;
    this.downloadThemeUseCaseProvider = downloadThemeUseCaseProvider;
    this.checkLocalThemeUseCaseProvider = checkLocalThemeUseCaseProvider;
  }

  /**
   * Nothing is cached here: each call builds a new presenter, and any sharing of use cases depends
   * on the providers.
   */
  @Override
  public ThemeSelectPresenterImpl get() {
    return provideInstance(
        getThemeListUseCaseProvider,
        downloadThemeUseCaseProvider,
        checkLocalThemeUseCaseProvider);
  }

  public static ThemeSelectPresenterImpl provideInstance(
      Provider<GetThemeListUseCase> getThemeListUseCaseProvider,
      Provider<DownloadThemeUseCase> downloadThemeUseCaseProvider,
      Provider<CheckLocalThemeUseCase> checkLocalThemeUseCaseProvider) {
    // The providers are resolved in the presenter constructor's parameter order: theme list first,
    // then download, then local check.
    return new ThemeSelectPresenterImpl(
        getThemeListUseCaseProvider.get(),
        downloadThemeUseCaseProvider.get(),
        checkLocalThemeUseCaseProvider.get());
  }

  public static ThemeSelectPresenterImpl_Factory create(
      Provider<GetThemeListUseCase> getThemeListUseCaseProvider,
      Provider<DownloadThemeUseCase> downloadThemeUseCaseProvider,
      Provider<CheckLocalThemeUseCase> checkLocalThemeUseCaseProvider) {
    // Only stores the providers; none is queried until get() runs.
    return new ThemeSelectPresenterImpl_Factory(
        getThemeListUseCaseProvider,
        downloadThemeUseCaseProvider,
        checkLocalThemeUseCaseProvider);
  }

  public static ThemeSelectPresenterImpl newThemeSelectPresenterImpl(
      GetThemeListUseCase getThemeListUseCase,
      DownloadThemeUseCase downloadThemeUseCase,
      CheckLocalThemeUseCase checkLocalThemeUseCase) {
    // Passes the given instances straight to the constructor, without any provider lookup.
    return new ThemeSelectPresenterImpl(
        getThemeListUseCase, downloadThemeUseCase, checkLocalThemeUseCase);
  }
}
