/*
 * Builds QueryFriendByUserIdUseCase instances for Dagger. The constructor stores a members
 * injector and three providers that never change afterward. get() draws a repository, an executor
 * and a post-execution thread from those providers, builds the use case, and applies member
 * injection before returning it. The static create method offers the same construction as the
 * public constructor.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.FriendRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QueryFriendByUserIdUseCase_Factory
    implements Factory<QueryFriendByUserIdUseCase> {
  private final MembersInjector<QueryFriendByUserIdUseCase> queryFriendByUserIdUseCaseMembersInjector;

  private final Provider<FriendRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public QueryFriendByUserIdUseCase_Factory(
      MembersInjector<QueryFriendByUserIdUseCase> queryFriendByUserIdUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Checked only with assertions enabled; in a normal run a null argument is stored silently and
    // causes a NullPointerException once get() uses it.
    assert queryFriendByUserIdUseCaseMembersInjector != null;
    this.queryFriendByUserIdUseCaseMembersInjector = queryFriendByUserIdUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public QueryFriendByUserIdUseCase get() {
    // Every call produces a distinct use case. The providers are invoked in constructor-argument
    // order, and the instance returned is the one injectMembers received.
    return MembersInjectors.injectMembers(
        queryFriendByUserIdUseCaseMembersInjector,
        new QueryFriendByUserIdUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Thin wrapper over the constructor; argument order must match it exactly, since the providers
   * are forwarded positionally.
   */
  public static Factory<QueryFriendByUserIdUseCase> create(
      MembersInjector<QueryFriendByUserIdUseCase> queryFriendByUserIdUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new QueryFriendByUserIdUseCase_Factory(
        queryFriendByUserIdUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
