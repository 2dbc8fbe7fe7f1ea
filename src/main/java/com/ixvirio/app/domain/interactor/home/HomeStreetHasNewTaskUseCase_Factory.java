package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.HomeStreetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeStreetHasNewTaskUseCase_Factory implements Factory<HomeStreetHasNewTaskUseCase> {
    private final Provider<HomeStreetRepository> homeStreetRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public HomeStreetHasNewTaskUseCase_Factory(Provider<HomeStreetRepository> homeStreetRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.homeStreetRepositoryProvider = homeStreetRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public HomeStreetHasNewTaskUseCase get() {
        return provideInstance(homeStreetRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static HomeStreetHasNewTaskUseCase provideInstance(Provider<HomeStreetRepository> homeStreetRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new HomeStreetHasNewTaskUseCase(homeStreetRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static HomeStreetHasNewTaskUseCase_Factory create(Provider<HomeStreetRepository> homeStreetRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new HomeStreetHasNewTaskUseCase_Factory(homeStreetRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static HomeStreetHasNewTaskUseCase newHomeStreetHasNewTaskUseCase(HomeStreetRepository homeStreetRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new HomeStreetHasNewTaskUseCase(homeStreetRepository, threadExecutor, postExecutionThread);
    }
}
