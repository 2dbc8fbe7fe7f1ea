/*
 * Supplies GetInviteCodeUseCase objects for dependency injection. It stores a members injector and
 * providers for the binding repository and both executors. On each get it builds a new use case
 * from freshly requested provider values. It then applies the members injector to that use case
 * and returns it, keeping no instance between calls.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetInviteCodeUseCase_Factory implements Factory<GetInviteCodeUseCase> {
  private final MembersInjector<GetInviteCodeUseCase> getInviteCodeUseCaseMembersInjector;
  private final Provider<BindingRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetInviteCodeUseCase_Factory(
      MembersInjector<GetInviteCodeUseCase> getInviteCodeUseCaseMembersInjector,
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each assert is skipped unless the JVM enables assertions, so a null argument may otherwise
    // reach get and throw there.
    assert getInviteCodeUseCaseMembersInjector != null;
    this.getInviteCodeUseCaseMembersInjector = getInviteCodeUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetInviteCodeUseCase get() {
    // The constructor call runs before injectMembers, so injected members are added to an object
    // whose constructor fields are already set.
    return MembersInjectors.injectMembers(
        getInviteCodeUseCaseMembersInjector,
        new GetInviteCodeUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Creates the factory exactly as the constructor does, but typed as Factory.
   */
  public static Factory<GetInviteCodeUseCase> create(
      MembersInjector<GetInviteCodeUseCase> getInviteCodeUseCaseMembersInjector,
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetInviteCodeUseCase_Factory(
        getInviteCodeUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
