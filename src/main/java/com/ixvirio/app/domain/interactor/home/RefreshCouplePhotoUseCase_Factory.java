/*
 * Produces RefreshCouplePhotoUseCase objects for dependency injection. The factory holds one
 * members injector and providers for the user repository, the thread executor and the
 * post-execution thread. On each get it asks every provider for a value and constructs a new use
 * case from those values. It then applies the members injector and returns the result, so no
 * instance is reused by this class.
 */
package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RefreshCouplePhotoUseCase_Factory
    implements Factory<RefreshCouplePhotoUseCase> {
  private final MembersInjector<RefreshCouplePhotoUseCase>
      refreshCouplePhotoUseCaseMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RefreshCouplePhotoUseCase_Factory(
      MembersInjector<RefreshCouplePhotoUseCase> refreshCouplePhotoUseCaseMembersInjector,
      Provider<UserRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Null checks happen only with assertions enabled; without them a null provider surfaces as a
    // NullPointerException in get.
    assert refreshCouplePhotoUseCaseMembersInjector != null;
    this.refreshCouplePhotoUseCaseMembersInjector = refreshCouplePhotoUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RefreshCouplePhotoUseCase get() {
    // Constructing before injecting members means the repository and executors are already set
    // when any injected members are filled in.
    return MembersInjectors.injectMembers(
        refreshCouplePhotoUseCaseMembersInjector,
        new RefreshCouplePhotoUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Static convenience that wraps the constructor and exposes the result as a Factory.
   */
  public static Factory<RefreshCouplePhotoUseCase> create(
      MembersInjector<RefreshCouplePhotoUseCase> refreshCouplePhotoUseCaseMembersInjector,
      Provider<UserRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RefreshCouplePhotoUseCase_Factory(
        refreshCouplePhotoUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
