/*
 * Creates GetGameGrayControlUseCase objects for dependency injection. It keeps a members injector
 * plus providers for the repository, the thread executor and the post-execution thread. Every get
 * call fetches a value from each provider and builds a new use case. The members injector is then
 * run on that use case before it is returned, with nothing cached between calls.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SingleCommonRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetGameGrayControlUseCase_Factory
    implements Factory<GetGameGrayControlUseCase> {
  /**
   * Runs after construction on every instance get creates, covering injection the constructor does
   * not perform.
   */
  private final MembersInjector<GetGameGrayControlUseCase> getGameGrayControlUseCaseMembersInjector;

  private final Provider<SingleCommonRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetGameGrayControlUseCase_Factory(
      MembersInjector<GetGameGrayControlUseCase> getGameGrayControlUseCaseMembersInjector,
      Provider<SingleCommonRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Asserts guard against null arguments only when assertions are enabled at runtime; otherwise
    // nulls are kept and fail in get.
    assert getGameGrayControlUseCaseMembersInjector != null;
    this.getGameGrayControlUseCaseMembersInjector = getGameGrayControlUseCaseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetGameGrayControlUseCase get() {
    // The provider values are obtained fresh on every call, so whether dependencies are shared
    // depends on how those providers behave.
    return MembersInjectors.injectMembers(
        getGameGrayControlUseCaseMembersInjector,
        new GetGameGrayControlUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get()));
  }

  /**
   * Equivalent to the constructor, returning the instance through the Factory interface.
   */
  public static Factory<GetGameGrayControlUseCase> create(
      MembersInjector<GetGameGrayControlUseCase> getGameGrayControlUseCaseMembersInjector,
      Provider<SingleCommonRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetGameGrayControlUseCase_Factory(
        getGameGrayControlUseCaseMembersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
