/*
 * Supplies HomeMainRepository to a Dagger graph as a Factory. It asks its provider for a
 * HomeMainDataRepository and passes it through IxvirioActivityModule.provideHomeMainRepository.
 * Calls flow from get() to provideInstance, then to proxyProvideHomeMainRepository, which returns
 * the module result after a null check. No caching happens here, so reuse of a single repository
 * comes from the provider passed in or from a scoping wrapper placed around this factory.
 */
package com.ixvirio.app.presentation.internal.di.modules;

import com.ixvirio.app.data.repository.HomeMainDataRepository;
import com.ixvirio.app.domain.repository.HomeMainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IxvirioActivityModule_ProvideHomeMainRepositoryFactory
        implements Factory<HomeMainRepository> {
    private final IxvirioActivityModule module;

    /**
     * This is the source of the concrete repository. It is read only inside provideInstance, once
     * per get() call.
     */
    private final Provider<HomeMainDataRepository> homeMainDataRepositoryProvider;

    public IxvirioActivityModule_ProvideHomeMainRepositoryFactory(
            IxvirioActivityModule module,
            Provider<HomeMainDataRepository> homeMainDataRepositoryProvider) {
        this.module = module;
        this.homeMainDataRepositoryProvider = homeMainDataRepositoryProvider;
    }

    @Override
    public HomeMainRepository get() {
        return provideInstance(module, homeMainDataRepositoryProvider);
    }

    public static HomeMainRepository provideInstance(
            IxvirioActivityModule module,
            Provider<HomeMainDataRepository> homeMainDataRepositoryProvider) {
        return proxyProvideHomeMainRepository(module, homeMainDataRepositoryProvider.get());
    }

    public static IxvirioActivityModule_ProvideHomeMainRepositoryFactory create(
            IxvirioActivityModule module,
            Provider<HomeMainDataRepository> homeMainDataRepositoryProvider) {
        return new IxvirioActivityModule_ProvideHomeMainRepositoryFactory(
                module, homeMainDataRepositoryProvider);
    }

    /**
     * The module method returns its argument unchanged, so the result is the same object the
     * provider gave, viewed as the interface. A null from the provider therefore fails this check
     * with NullPointerException.
     */
    public static HomeMainRepository proxyProvideHomeMainRepository(
            IxvirioActivityModule instance,
            HomeMainDataRepository homeMainDataRepository) {
        return Preconditions.checkNotNull(
                instance.provideHomeMainRepository(homeMainDataRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
