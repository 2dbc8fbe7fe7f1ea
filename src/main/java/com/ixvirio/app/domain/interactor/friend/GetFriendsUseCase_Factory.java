/*
 * Produces GetFriendsUseCase instances for Dagger from a members injector and three providers held
 * in final fields. get() pulls a repository, an executor and a post-execution thread, constructs
 * the use case, then passes it through member injection before returning it. The static create
 * method builds the factory from the same four arguments.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.FriendRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetFriendsUseCase_Factory implements Factory<GetFriendsUseCase> {
  private final MembersInjector<GetFriendsUseCase> getFriendsUseCaseMembersInjector;

  private final Provider<FriendRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFriendsUseCase_Factory(
      MembersInjector<GetFriendsUseCase> getFriendsUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The null guards only act with assertions enabled; in a normal run a null here would throw
    // NullPointerException on the first get().
    assert getFriendsUseCaseMembersInjector != null;
    this.getFriendsUseCaseMembersInjector = getFriendsUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFriendsUseCase get() {
    // A new GetFriendsUseCase is made on every call. The repository provider is called first, then
    // the executor, then the post-execution thread. The injected instance itself is returned.
    return MembersInjectors.injectMembers(
        getFriendsUseCaseMembersInjector,
        new GetFriendsUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Same as the public constructor; keeps the four arguments in constructor order.
   */
  public static Factory<GetFriendsUseCase> create(
      MembersInjector<GetFriendsUseCase> getFriendsUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFriendsUseCase_Factory(
        getFriendsUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
