/*
 * Produces ClearFriendUnReadUseCase instances. On each get() it reads a FriendRepository, a
 * ThreadExecutor and a PostExecutionThread from their providers, in that order, because the use
 * case constructor takes the repository first. The constructed use case is passed through the
 * members injector, which returns the same object. The four provider and injector references are
 * fixed at construction, and no built instance is remembered between calls.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.FriendRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClearFriendUnReadUseCase_Factory implements Factory<ClearFriendUnReadUseCase> {
  private final MembersInjector<ClearFriendUnReadUseCase> clearFriendUnReadUseCaseMembersInjector;
  private final Provider<FriendRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ClearFriendUnReadUseCase_Factory(
      MembersInjector<ClearFriendUnReadUseCase> clearFriendUnReadUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These null checks are assertions, so they are skipped unless the JVM runs with assertions
    // on. A null provider would then fail only once get() is called.
    assert clearFriendUnReadUseCaseMembersInjector != null;
    this.clearFriendUnReadUseCaseMembersInjector = clearFriendUnReadUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ClearFriendUnReadUseCase get() {
    return MembersInjectors.injectMembers(
        clearFriendUnReadUseCaseMembersInjector,
        new ClearFriendUnReadUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Static helper equivalent to the constructor, typed as the Factory interface for callers.
   */
  public static Factory<ClearFriendUnReadUseCase> create(
      MembersInjector<ClearFriendUnReadUseCase> clearFriendUnReadUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ClearFriendUnReadUseCase_Factory(
        clearFriendUnReadUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
