/*
 * Supplies RefreshInviteCodeUseCase objects to Dagger. The factory stores three Provider handles,
 * for repository, executor and post-execution thread, without resolving them. Every get() calls
 * provideInstance, which resolves each handle once and builds a new use case, so two get() calls
 * give two instances. newRefreshInviteCodeUseCase constructs straight from resolved dependencies.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshInviteCodeUseCase_Factory implements Factory<RefreshInviteCodeUseCase> {
  private final Provider<BindingRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RefreshInviteCodeUseCase_Factory(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RefreshInviteCodeUseCase get() {
    // Delegates so that injection and the static path build the use case identically.
    return provideInstance(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static RefreshInviteCodeUseCase provideInstance(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each provider is read here on every call, in constructor order, not cached by the factory.
    return new RefreshInviteCodeUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static RefreshInviteCodeUseCase_Factory create(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Only wraps the providers; nothing is resolved until get() runs.
    return new RefreshInviteCodeUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static RefreshInviteCodeUseCase newRefreshInviteCodeUseCase(
      BindingRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new RefreshInviteCodeUseCase(repository, threadExecutor, postExecutionThread);
  }
}
