/*
 * Dagger factory that builds HomeStreetUseCase objects from three providers. The constructor, or
 * create, only stores the providers. Each get call hands them to provideInstance, which calls get
 * on every provider and then the use case constructor, so each call yields a new use case unless a
 * provider itself reuses objects. newHomeStreetUseCase skips the providers and takes dependencies
 * that are already built.
 */
package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.HomeStreetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HomeStreetUseCase_Factory implements Factory<HomeStreetUseCase> {
    private final Provider<HomeStreetRepository> homeStreetRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public HomeStreetUseCase_Factory(Provider<HomeStreetRepository> homeStreetRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.homeStreetRepositoryProvider = homeStreetRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public HomeStreetUseCase get() {
        // Delegates to the static method so the instance path and the static path construct
        // objects the same way.
        return provideInstance(homeStreetRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Providers are resolved in constructor order: repository, then thread executor, then
     * post-execution thread.
     */
    public static HomeStreetUseCase provideInstance(Provider<HomeStreetRepository> homeStreetRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new HomeStreetUseCase(homeStreetRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Only wraps the constructor; no provider is called until get runs.
     */
    public static HomeStreetUseCase_Factory create(Provider<HomeStreetRepository> homeStreetRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new HomeStreetUseCase_Factory(homeStreetRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static HomeStreetUseCase newHomeStreetUseCase(HomeStreetRepository homeStreetRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new HomeStreetUseCase(homeStreetRepository, threadExecutor, postExecutionThread);
    }
}
