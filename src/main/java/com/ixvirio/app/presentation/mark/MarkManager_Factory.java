/*
 * Creates MarkManager instances for the dependency graph from a MarkRepository provider and a
 * HomeDataMapper provider. get() goes through the static provideInstance, which resolves both
 * providers and calls the constructor. newMarkManager does the same from already resolved values.
 * create() only wraps the two providers.
 */
package com.ixvirio.app.presentation.mark;

import com.ixvirio.app.domain.repository.MarkRepository;
import com.ixvirio.app.presentation.model.mapper.HomeDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkManager_Factory implements Factory<MarkManager> {
    private final Provider<MarkRepository> markRepositoryProvider;
    private final Provider<HomeDataMapper> homeDataMapperProvider;

    public MarkManager_Factory(Provider<MarkRepository> markRepositoryProvider, Provider<HomeDataMapper> homeDataMapperProvider) {
        this.markRepositoryProvider = markRepositoryProvider;
        this.homeDataMapperProvider = homeDataMapperProvider;
    }

    @Override
    public MarkManager get() {
        return provideInstance(markRepositoryProvider, homeDataMapperProvider);
    }

    public static MarkManager provideInstance(Provider<MarkRepository> markRepositoryProvider, Provider<HomeDataMapper> homeDataMapperProvider) {
        // Each call builds a new MarkManager; any per-activity sharing has to come from a scoping
        // wrapper around this factory.
        return new MarkManager(markRepositoryProvider.get(), homeDataMapperProvider.get());
    }

    public static MarkManager_Factory create(Provider<MarkRepository> markRepositoryProvider, Provider<HomeDataMapper> homeDataMapperProvider) {
        return new MarkManager_Factory(markRepositoryProvider, homeDataMapperProvider);
    }

    public static MarkManager newMarkManager(MarkRepository markRepository, HomeDataMapper homeDataMapper) {
        return new MarkManager(markRepository, homeDataMapper);
    }
}
