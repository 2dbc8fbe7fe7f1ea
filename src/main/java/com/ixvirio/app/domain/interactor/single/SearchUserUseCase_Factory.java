/*
 * Builds SearchUserUseCase instances through Dagger's Factory interface. The constructor records a
 * members injector and providers for SearchRepository, ThreadExecutor and PostExecutionThread.
 * get() resolves those three providers, constructs a new use case and runs member injection on it
 * before returning it. create is a static entry point that forwards to the constructor.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SearchRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchUserUseCase_Factory implements Factory<SearchUserUseCase> {
  private final MembersInjector<SearchUserUseCase> searchUserUseCaseMembersInjector;

  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SearchUserUseCase_Factory(
      MembersInjector<SearchUserUseCase> searchUserUseCaseMembersInjector,
      Provider<SearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each assert guards a required dependency only when assertions are enabled. With them
    // disabled, nothing stops a null from being stored.
    assert searchUserUseCaseMembersInjector != null;
    this.searchUserUseCaseMembersInjector = searchUserUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SearchUserUseCase get() {
    // Every call returns a distinct SearchUserUseCase, so a caller that needs one shared instance
    // must keep the reference itself.
    return MembersInjectors.injectMembers(
        searchUserUseCaseMembersInjector,
        new SearchUserUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static Factory<SearchUserUseCase> create(
      MembersInjector<SearchUserUseCase> searchUserUseCaseMembersInjector,
      Provider<SearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SearchUserUseCase_Factory(
        searchUserUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
