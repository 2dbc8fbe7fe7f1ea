/*
 * Adapts HomeFragmentModule.provideRefreshCouplePhotoUseCase into a Dagger factory. Each get()
 * fetches a RefreshCouplePhotoUseCase from the provider and returns it through the module method
 * as a generic UseCase.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.home.RefreshCouplePhotoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideRefreshCouplePhotoUseCaseFactory implements Factory<UseCase> {
    private final Provider<RefreshCouplePhotoUseCase> refreshCouplePhotoUseCaseProvider;

    public HomeFragmentModule_ProvideRefreshCouplePhotoUseCaseFactory(
            Provider<RefreshCouplePhotoUseCase> refreshCouplePhotoUseCaseProvider) {
        assert refreshCouplePhotoUseCaseProvider != null;
        this.refreshCouplePhotoUseCaseProvider = refreshCouplePhotoUseCaseProvider;
    }

    /**
     * A null result from the module method is turned into an immediate exception carrying the
     * quoted message, rather than reaching the presenter as a null UseCase.
     */
    @Override
    public UseCase get() {
        return Preconditions.checkNotNull(
                HomeFragmentModule.provideRefreshCouplePhotoUseCase(refreshCouplePhotoUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that builds a factory around the given provider.
     */
    public static Factory<UseCase> create(
            Provider<RefreshCouplePhotoUseCase> refreshCouplePhotoUseCaseProvider) {
        return new HomeFragmentModule_ProvideRefreshCouplePhotoUseCaseFactory(
                refreshCouplePhotoUseCaseProvider);
    }
}
