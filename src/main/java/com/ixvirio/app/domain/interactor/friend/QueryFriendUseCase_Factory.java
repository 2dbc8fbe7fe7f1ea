/*
 * Supplies QueryFriendUseCase instances to Dagger from a members injector and three providers
 * fixed at construction. Each get() obtains a repository, an executor and a post-execution thread,
 * passes them to the use case constructor, then runs member injection and returns the object.
 * create is a static equivalent of the constructor.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.FriendRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QueryFriendUseCase_Factory implements Factory<QueryFriendUseCase> {
  private final MembersInjector<QueryFriendUseCase> queryFriendUseCaseMembersInjector;

  private final Provider<FriendRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public QueryFriendUseCase_Factory(
      MembersInjector<QueryFriendUseCase> queryFriendUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These assertions guard against nulls only when enabled at JVM start; otherwise a missing
    // provider fails later, inside get().
    assert queryFriendUseCaseMembersInjector != null;
    this.queryFriendUseCaseMembersInjector = queryFriendUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public QueryFriendUseCase get() {
    // A fresh QueryFriendUseCase is made per call, with the three providers queried in argument
    // order. The injected instance is returned as is.
    return MembersInjectors.injectMembers(
        queryFriendUseCaseMembersInjector,
        new QueryFriendUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Same construction as the public constructor, with the four arguments in the order it expects.
   */
  public static Factory<QueryFriendUseCase> create(
      MembersInjector<QueryFriendUseCase> queryFriendUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new QueryFriendUseCase_Factory(
        queryFriendUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
