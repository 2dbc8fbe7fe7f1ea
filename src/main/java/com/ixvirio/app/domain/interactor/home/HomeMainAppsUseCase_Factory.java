/*
 * Builds HomeMainAppsUseCase instances for dependency injection. create or the constructor stores
 * one members injector and three providers. Each get call pulls a repository, a thread executor
 * and a post-execution thread from those providers, constructs a new use case with them, and runs
 * the members injector on it before returning it. Nothing is cached in this class, so every get
 * returns a new object.
 */
package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.HomeMainRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeMainAppsUseCase_Factory implements Factory<HomeMainAppsUseCase> {
  /**
   * Applied to each freshly constructed use case to fill any injected fields or methods the
   * constructor does not set.
   */
  private final MembersInjector<HomeMainAppsUseCase> homeMainAppsUseCaseMembersInjector;
  private final Provider<HomeMainRepository> homeMainRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public HomeMainAppsUseCase_Factory(
      MembersInjector<HomeMainAppsUseCase> homeMainAppsUseCaseMembersInjector,
      Provider<HomeMainRepository> homeMainRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, when get dereferences it.
    assert homeMainAppsUseCaseMembersInjector != null;
    this.homeMainAppsUseCaseMembersInjector = homeMainAppsUseCaseMembersInjector;
    assert homeMainRepositoryProvider != null;
    this.homeMainRepositoryProvider = homeMainRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public HomeMainAppsUseCase get() {
    // The use case is built first, as the argument, so constructor-injected state is in place
    // before member injection runs on the finished object.
    return MembersInjectors.injectMembers(
        homeMainAppsUseCaseMembersInjector,
        new HomeMainAppsUseCase(
            homeMainRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Returns the same object the constructor would, typed as the Factory interface.
   */
  public static Factory<HomeMainAppsUseCase> create(
      MembersInjector<HomeMainAppsUseCase> homeMainAppsUseCaseMembersInjector,
      Provider<HomeMainRepository> homeMainRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new HomeMainAppsUseCase_Factory(
        homeMainAppsUseCaseMembersInjector,
        homeMainRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
