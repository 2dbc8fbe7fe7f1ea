/*
 * Adapts HomeFragmentModule.provideUploadCoupleUseCase into a Dagger factory. Each get() fetches
 * an UploadCoupleUseCase and returns it through the module method as a generic UseCase.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.home.UploadCoupleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideUploadCoupleUseCaseFactory implements Factory<UseCase> {
    private final Provider<UploadCoupleUseCase> uploadCoupleUseCaseProvider;

    public HomeFragmentModule_ProvideUploadCoupleUseCaseFactory(
            Provider<UploadCoupleUseCase> uploadCoupleUseCaseProvider) {
        assert uploadCoupleUseCaseProvider != null;
        this.uploadCoupleUseCaseProvider = uploadCoupleUseCaseProvider;
    }

    /**
     * checkNotNull rejects a null from the module method at injection time with the quoted
     * message.
     */
    @Override
    public UseCase get() {
        return Preconditions.checkNotNull(
                HomeFragmentModule.provideUploadCoupleUseCase(uploadCoupleUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point wrapping the provider in a new factory.
     */
    public static Factory<UseCase> create(Provider<UploadCoupleUseCase> uploadCoupleUseCaseProvider) {
        return new HomeFragmentModule_ProvideUploadCoupleUseCaseFactory(uploadCoupleUseCaseProvider);
    }
}
