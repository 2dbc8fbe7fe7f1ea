/*
 * Adapts HomeFragmentModule.provideHomeMainAppsUseCase into a Dagger factory. Each get() takes a
 * HomeMainAppsUseCase from the provider, hands it to the module method and returns the result as a
 * plain UseCase.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.home.HomeMainAppsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideHomeMainAppsUseCaseFactory implements Factory<UseCase> {
    private final Provider<HomeMainAppsUseCase> homeMainAppsUseCaseProvider;

    public HomeFragmentModule_ProvideHomeMainAppsUseCaseFactory(
            Provider<HomeMainAppsUseCase> homeMainAppsUseCaseProvider) {
        assert homeMainAppsUseCaseProvider != null;
        this.homeMainAppsUseCaseProvider = homeMainAppsUseCaseProvider;
    }

    /**
     * Preconditions.checkNotNull throws with the quoted message if the module method returns null,
     * so callers never receive a null UseCase.
     */
    @Override
    public UseCase get() {
        return Preconditions.checkNotNull(
                HomeFragmentModule.provideHomeMainAppsUseCase(homeMainAppsUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that wraps the given provider in a new factory.
     */
    public static Factory<UseCase> create(Provider<HomeMainAppsUseCase> homeMainAppsUseCaseProvider) {
        return new HomeFragmentModule_ProvideHomeMainAppsUseCaseFactory(homeMainAppsUseCaseProvider);
    }
}
