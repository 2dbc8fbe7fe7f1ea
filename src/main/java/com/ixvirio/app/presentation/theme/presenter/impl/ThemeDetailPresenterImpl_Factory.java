/*
 * Dagger Factory that builds ThemeDetailPresenterImpl from two use-case providers. get resolves
 * both providers on every call and passes the results to the presenter's constructor, so each call
 * returns a new presenter; caching for a scoped binding is not done here. create wraps the
 * providers into a factory, and newThemeDetailPresenterImpl constructs a presenter directly from
 * ready instances.
 */
package com.ixvirio.app.presentation.theme.presenter.impl;

import com.ixvirio.app.domain.interactor.theme.CheckLocalThemeUseCase;
import com.ixvirio.app.domain.interactor.theme.DownloadThemeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeDetailPresenterImpl_Factory implements Factory<ThemeDetailPresenterImpl> {

    private final Provider<DownloadThemeUseCase>   downloadThemeUseCaseProvider;
    private final Provider<CheckLocalThemeUseCase> checkLocalThemeUseCaseProvider;

    public ThemeDetailPresenterImpl_Factory(Provider<DownloadThemeUseCase> downloadThemeUseCaseProvider, Provider<CheckLocalThemeUseCase> checkLocalThemeUseCaseProvider) {
        this.downloadThemeUseCaseProvider = downloadThemeUseCaseProvider;
        this.checkLocalThemeUseCaseProvider = checkLocalThemeUseCaseProvider;
    }

    @Override
    public ThemeDetailPresenterImpl get() {
        // Delegates to the static builder, so instance and static callers share one construction
        // path.
        return provideInstance(downloadThemeUseCaseProvider, checkLocalThemeUseCaseProvider);
    }

    public static ThemeDetailPresenterImpl provideInstance(Provider<DownloadThemeUseCase> downloadThemeUseCaseProvider, Provider<CheckLocalThemeUseCase> checkLocalThemeUseCaseProvider) {
        // Providers are resolved in constructor parameter order: the download use case first, then
        // the local-check use case.
        return new ThemeDetailPresenterImpl(downloadThemeUseCaseProvider.get(), checkLocalThemeUseCaseProvider.get());
    }

    public static ThemeDetailPresenterImpl_Factory create(Provider<DownloadThemeUseCase> downloadThemeUseCaseProvider, Provider<CheckLocalThemeUseCase> checkLocalThemeUseCaseProvider) {
        return new ThemeDetailPresenterImpl_Factory(downloadThemeUseCaseProvider, checkLocalThemeUseCaseProvider);
    }

    public static ThemeDetailPresenterImpl newThemeDetailPresenterImpl(DownloadThemeUseCase downloadThemeUseCase, CheckLocalThemeUseCase checkLocalThemeUseCase) {
        return new ThemeDetailPresenterImpl(downloadThemeUseCase, checkLocalThemeUseCase);
    }
}
