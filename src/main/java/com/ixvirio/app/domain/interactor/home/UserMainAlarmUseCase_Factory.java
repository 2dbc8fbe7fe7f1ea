package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.HomeMainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMainAlarmUseCase_Factory implements Factory<UserMainAlarmUseCase> {
    private final Provider<HomeMainRepository> homeMainRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public UserMainAlarmUseCase_Factory(Provider<HomeMainRepository> homeMainRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.homeMainRepositoryProvider = homeMainRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public UserMainAlarmUseCase get() {
        return provideInstance(homeMainRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static UserMainAlarmUseCase provideInstance(Provider<HomeMainRepository> homeMainRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new UserMainAlarmUseCase(homeMainRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static UserMainAlarmUseCase_Factory create(Provider<HomeMainRepository> homeMainRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new UserMainAlarmUseCase_Factory(homeMainRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static UserMainAlarmUseCase newUserMainAlarmUseCase(HomeMainRepository homeMainRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new UserMainAlarmUseCase(homeMainRepository, threadExecutor, postExecutionThread);
    }
}
