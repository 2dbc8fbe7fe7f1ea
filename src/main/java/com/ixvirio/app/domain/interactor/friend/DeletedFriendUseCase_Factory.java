/*
 * Builds DeletedFriendUseCase objects for Dagger. It stores a members injector and three
 * providers. On each get() it pulls a FriendRepository, a ThreadExecutor and a PostExecutionThread
 * from the providers and passes them to the use case constructor. It then runs member injection on
 * the new object before returning it. After construction the factory's fields never change.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.FriendRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeletedFriendUseCase_Factory
    implements Factory<DeletedFriendUseCase> {
  private final MembersInjector<DeletedFriendUseCase> deletedFriendUseCaseMembersInjector;

  private final Provider<FriendRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DeletedFriendUseCase_Factory(
      MembersInjector<DeletedFriendUseCase> deletedFriendUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and surfaces later as a NullPointerException inside get().
    assert deletedFriendUseCaseMembersInjector != null;
    this.deletedFriendUseCaseMembersInjector = deletedFriendUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DeletedFriendUseCase get() {
    // Every call builds a new use case. The providers are queried in argument order: repository,
    // executor, then post-execution thread. injectMembers applies any field or method injection to
    // that instance and returns the same object.
    return MembersInjectors.injectMembers(
        deletedFriendUseCaseMembersInjector,
        new DeletedFriendUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Static shortcut to the constructor with the same four arguments in the same order.
   */
  public static Factory<DeletedFriendUseCase> create(
      MembersInjector<DeletedFriendUseCase> deletedFriendUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeletedFriendUseCase_Factory(
        deletedFriendUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
