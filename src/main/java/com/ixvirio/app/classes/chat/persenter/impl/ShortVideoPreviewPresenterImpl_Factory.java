/*
 * Dagger Factory for ShortVideoPreviewPresenterImpl with one provider, for the download use case.
 * get() builds a new presenter on every call from the provider's current value.
 */
package com.ixvirio.app.classes.chat.persenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortVideoPreviewPresenterImpl_Factory implements Factory<ShortVideoPreviewPresenterImpl> {

    private final Provider<UseCase> privacyDownloadUseCaseProvider;

    public ShortVideoPreviewPresenterImpl_Factory(Provider<UseCase> privacyDownloadUseCaseProvider) {
        this.privacyDownloadUseCaseProvider = privacyDownloadUseCaseProvider;
    }

    @Override
    public ShortVideoPreviewPresenterImpl get() {
        return provideInstance(privacyDownloadUseCaseProvider);
    }

    public static ShortVideoPreviewPresenterImpl provideInstance(Provider<UseCase> privacyDownloadUseCaseProvider) {
        return new ShortVideoPreviewPresenterImpl(privacyDownloadUseCaseProvider.get());
    }

    public static ShortVideoPreviewPresenterImpl_Factory create (
            Provider<UseCase> privacyDownloadUseCaseProvider) {
        return new ShortVideoPreviewPresenterImpl_Factory(privacyDownloadUseCaseProvider);
    }

    /**
     * Builds a presenter from an already resolved use case, bypassing the provider.
     */
    public static ShortVideoPreviewPresenterImpl newShortVideoPreviewPresenterImpl(
            UseCase privacyDownloadUseCase) {
        return new ShortVideoPreviewPresenterImpl(privacyDownloadUseCase);
    }
}
