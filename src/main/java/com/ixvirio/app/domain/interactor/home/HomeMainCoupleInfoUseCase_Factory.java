package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.HomeMainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainCoupleInfoUseCase_Factory implements Factory<HomeMainCoupleInfoUseCase> {
    private final Provider<HomeMainRepository> homeMainRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public HomeMainCoupleInfoUseCase_Factory(Provider<HomeMainRepository> homeMainRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.homeMainRepositoryProvider = homeMainRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public HomeMainCoupleInfoUseCase get() {
        return provideInstance(homeMainRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static HomeMainCoupleInfoUseCase provideInstance(Provider<HomeMainRepository> homeMainRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new HomeMainCoupleInfoUseCase(homeMainRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static HomeMainCoupleInfoUseCase_Factory create(Provider<HomeMainRepository> homeMainRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new HomeMainCoupleInfoUseCase_Factory(homeMainRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static HomeMainCoupleInfoUseCase newHomeMainCoupleInfoUseCase(HomeMainRepository homeMainRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new HomeMainCoupleInfoUseCase(homeMainRepository, threadExecutor, postExecutionThread);
    }
}
