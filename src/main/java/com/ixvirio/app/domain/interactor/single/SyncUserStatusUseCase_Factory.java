/*
 * Constructs SyncUserStatusUseCase objects for Dagger. It stores a members injector together with
 * providers for FriendRepository, ThreadExecutor and PostExecutionThread, all fixed at
 * construction. On each get() it takes one value from each provider in the order the use case
 * constructor expects, creates the use case, and runs the injector on it before returning it.
 * create is a static helper that returns the same factory the constructor would.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.FriendRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SyncUserStatusUseCase_Factory implements Factory<SyncUserStatusUseCase> {
  private final MembersInjector<SyncUserStatusUseCase> syncUserStatusUseCaseMembersInjector;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SyncUserStatusUseCase_Factory(
      MembersInjector<SyncUserStatusUseCase> syncUserStatusUseCaseMembersInjector,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These null checks are assertions, so they fire only when assertions are enabled. Otherwise a
    // null provider is accepted and breaks on the first get().
    assert syncUserStatusUseCaseMembersInjector != null;
    this.syncUserStatusUseCaseMembersInjector = syncUserStatusUseCaseMembersInjector;
    assert friendRepositoryProvider != null;
    this.friendRepositoryProvider = friendRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SyncUserStatusUseCase get() {
    // injectMembers returns the instance it was given after member injection, so the object
    // returned is the one just constructed.
    return MembersInjectors.injectMembers(
        syncUserStatusUseCaseMembersInjector,
        new SyncUserStatusUseCase(
            friendRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  public static Factory<SyncUserStatusUseCase> create(
      MembersInjector<SyncUserStatusUseCase> syncUserStatusUseCaseMembersInjector,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SyncUserStatusUseCase_Factory(
        syncUserStatusUseCaseMembersInjector,
        friendRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
