/*
 * Makes DealInviteUseCase instances on request. get() pulls the FriendRepository, ThreadExecutor
 * and PostExecutionThread in the order the use case constructor declares them. It builds the use
 * case and applies the members injector, which returns the same object. Every call repeats the
 * provider lookups and creates a new use case, and the factory itself holds only the final
 * references given to its constructor.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.FriendRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DealInviteUseCase_Factory implements Factory<DealInviteUseCase> {
  private final MembersInjector<DealInviteUseCase> dealInviteUseCaseMembersInjector;
  private final Provider<FriendRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DealInviteUseCase_Factory(
      MembersInjector<DealInviteUseCase> dealInviteUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These assertions check their arguments only when assertions are enabled. Otherwise a null
    // provider would surface as an exception in get().
    assert dealInviteUseCaseMembersInjector != null;
    this.dealInviteUseCaseMembersInjector = dealInviteUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DealInviteUseCase get() {
    return MembersInjectors.injectMembers(
        dealInviteUseCaseMembersInjector,
        new DealInviteUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Static form of the constructor that returns the Factory interface type.
   */
  public static Factory<DealInviteUseCase> create(
      MembersInjector<DealInviteUseCase> dealInviteUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DealInviteUseCase_Factory(
        dealInviteUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
