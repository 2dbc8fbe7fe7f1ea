/*
 * Resolves HomeStreetRepository for a Dagger graph by wrapping
 * IxvirioActivityModule.provideHomeStreetRepository in a Factory. get() delegates to
 * provideInstance, which fetches a HomeStreetDataRepository from its provider.
 * proxyProvideHomeStreetRepository then hands that object to the module and checks the result for
 * null. create builds the factory from the module and provider, and the factory holds no state
 * beyond them.
 */
package com.ixvirio.app.presentation.internal.di.modules;

import com.ixvirio.app.data.repository.HomeStreetDataRepository;
import com.ixvirio.app.domain.repository.HomeStreetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IxvirioActivityModule_ProvideHomeStreetRepositoryFactory
        implements Factory<HomeStreetRepository> {
    private final IxvirioActivityModule module;

    /**
     * This provider yields the concrete street repository. Its get() is called anew on every
     * factory get(), so this class never shares one instance across calls.
     */
    private final Provider<HomeStreetDataRepository> homeStreetDataRepositoryProvider;

    public IxvirioActivityModule_ProvideHomeStreetRepositoryFactory(
            IxvirioActivityModule module,
            Provider<HomeStreetDataRepository> homeStreetDataRepositoryProvider) {
        this.module = module;
        this.homeStreetDataRepositoryProvider = homeStreetDataRepositoryProvider;
    }

    @Override
    public HomeStreetRepository get() {
        return provideInstance(module, homeStreetDataRepositoryProvider);
    }

    /**
     * The provider is resolved here and not in the constructor. Building the factory therefore
     * creates no repository until a value is requested.
     */
    public static HomeStreetRepository provideInstance(
            IxvirioActivityModule module,
            Provider<HomeStreetDataRepository> homeStreetDataRepositoryProvider) {
        return proxyProvideHomeStreetRepository(module, homeStreetDataRepositoryProvider.get());
    }

    public static IxvirioActivityModule_ProvideHomeStreetRepositoryFactory create(
            IxvirioActivityModule module,
            Provider<HomeStreetDataRepository> homeStreetDataRepositoryProvider) {
        return new IxvirioActivityModule_ProvideHomeStreetRepositoryFactory(
                module, homeStreetDataRepositoryProvider);
    }

    /**
     * The module returns the same reference it is given, so this passes the provider's object
     * straight through. The check only trips when that object is null, throwing
     * NullPointerException with the message below.
     */
    public static HomeStreetRepository proxyProvideHomeStreetRepository(
            IxvirioActivityModule instance,
            HomeStreetDataRepository homeStreetDataRepository) {
        return Preconditions.checkNotNull(
                instance.provideHomeStreetRepository(homeStreetDataRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
