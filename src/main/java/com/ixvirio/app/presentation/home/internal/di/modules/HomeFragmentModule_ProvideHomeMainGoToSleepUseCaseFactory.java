package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.HomeMainRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeFragmentModule_ProvideHomeMainGoToSleepUseCaseFactory implements Factory<UseCase> {
  private final Provider<HomeMainRepository> homeMainRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public HomeFragmentModule_ProvideHomeMainGoToSleepUseCaseFactory(Provider<HomeMainRepository> homeMainRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.homeMainRepositoryProvider = homeMainRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(HomeFragmentModule.provideHomeMainGoToSleepUseCase(homeMainRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeFragmentModule_ProvideHomeMainGoToSleepUseCaseFactory create(Provider<HomeMainRepository> homeMainRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new HomeFragmentModule_ProvideHomeMainGoToSleepUseCaseFactory(homeMainRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
