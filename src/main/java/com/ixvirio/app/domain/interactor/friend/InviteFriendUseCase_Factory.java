/*
 * Creates InviteFriendUseCase instances for Dagger. It holds a members injector plus providers for
 * the repository, the executor and the post-execution thread, set once in the constructor. Every
 * get() takes one value from each provider, passes them to the use case constructor, runs member
 * injection on the result and returns it. create is a static route to the same constructor.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.FriendRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InviteFriendUseCase_Factory implements Factory<InviteFriendUseCase> {
  private final MembersInjector<InviteFriendUseCase> inviteFriendUseCaseMembersInjector;

  private final Provider<FriendRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public InviteFriendUseCase_Factory(
      MembersInjector<InviteFriendUseCase> inviteFriendUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Because these are assert statements, null arguments are rejected only when assertions are
    // enabled; otherwise the failure is deferred to get().
    assert inviteFriendUseCaseMembersInjector != null;
    this.inviteFriendUseCaseMembersInjector = inviteFriendUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public InviteFriendUseCase get() {
    // Each call yields a new InviteFriendUseCase built from fresh provider calls in argument
    // order. injectMembers completes injection and returns the same object.
    return MembersInjectors.injectMembers(
        inviteFriendUseCaseMembersInjector,
        new InviteFriendUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static factory mirroring the constructor; the four arguments must keep this order.
   */
  public static Factory<InviteFriendUseCase> create(
      MembersInjector<InviteFriendUseCase> inviteFriendUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new InviteFriendUseCase_Factory(
        inviteFriendUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
