/*
 * Supplies GetInviteListUseCase instances to Dagger. The factory holds three Provider handles, for
 * the binding repository, the worker executor and the post-execution thread. create stores them
 * without resolving anything. Each get() routes through provideInstance, which resolves every
 * provider once and constructs a new use case. newGetInviteListUseCase accepts already-resolved
 * dependencies for callers that hold them directly.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInviteListUseCase_Factory implements Factory<GetInviteListUseCase> {
  /**
   * Its value is resolved afresh on every get(), not once when the factory is built.
   */
  private final Provider<BindingRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetInviteListUseCase_Factory(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetInviteListUseCase get() {
    // Each call produces a separate GetInviteListUseCase, so callers that want one shared instance
    // must keep the result themselves.
    return provideInstance(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetInviteListUseCase provideInstance(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The three get() calls run left to right, matching the constructor's parameter order.
    return new GetInviteListUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetInviteListUseCase_Factory create(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetInviteListUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetInviteListUseCase newGetInviteListUseCase(
      BindingRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetInviteListUseCase(repository, threadExecutor, postExecutionThread);
  }
}
