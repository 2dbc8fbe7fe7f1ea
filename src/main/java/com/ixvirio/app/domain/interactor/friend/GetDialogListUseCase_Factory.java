/*
 * Supplies GetDialogListUseCase instances to Dagger. It keeps one members injector and three
 * providers, all fixed at construction. Each get() asks the providers for a repository, an
 * executor and a post-execution thread, builds the use case from them, and lets the members
 * injector finish the object. create is a static alternative to calling the constructor.
 */
package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.FriendRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetDialogListUseCase_Factory implements Factory<GetDialogListUseCase> {
  private final MembersInjector<GetDialogListUseCase> getDialogListUseCaseMembersInjector;

  private final Provider<FriendRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetDialogListUseCase_Factory(
      MembersInjector<GetDialogListUseCase> getDialogListUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Assertions are skipped unless enabled at JVM start, so without them a null provider only
    // fails when get() dereferences it.
    assert getDialogListUseCaseMembersInjector != null;
    this.getDialogListUseCaseMembersInjector = getDialogListUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetDialogListUseCase get() {
    // Each call creates a separate use case. Whether the dependencies are shared across calls
    // depends on what the providers return, not on this factory. injectMembers returns the
    // instance it was given after injecting it.
    return MembersInjectors.injectMembers(
        getDialogListUseCaseMembersInjector,
        new GetDialogListUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  /**
   * Equivalent to the constructor; the argument order must match it, since the three providers
   * feed the use case constructor positionally.
   */
  public static Factory<GetDialogListUseCase> create(
      MembersInjector<GetDialogListUseCase> getDialogListUseCaseMembersInjector,
      Provider<FriendRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetDialogListUseCase_Factory(
        getDialogListUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
