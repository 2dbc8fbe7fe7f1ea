/*
 * Builds ReleaseBindingUseCase objects for Dagger from three Provider handles for repository,
 * executor and post-execution thread. create wraps the handles without resolving them. get()
 * forwards to provideInstance, which resolves each handle and calls the constructor, so every call
 * returns a new instance. newReleaseBindingUseCase constructs from already-resolved values.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseBindingUseCase_Factory implements Factory<ReleaseBindingUseCase> {
  /**
   * Read again on each get(), so this factory keeps no repository of its own.
   */
  private final Provider<BindingRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ReleaseBindingUseCase_Factory(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ReleaseBindingUseCase get() {
    // Every call builds a separate use case, so callers wanting one shared instance must keep the
    // first result.
    return provideInstance(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ReleaseBindingUseCase provideInstance(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Resolution runs left to right in the constructor's parameter order.
    return new ReleaseBindingUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ReleaseBindingUseCase_Factory create(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ReleaseBindingUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ReleaseBindingUseCase newReleaseBindingUseCase(
      BindingRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Bypasses the providers, so the caller supplies and owns all three dependencies.
    return new ReleaseBindingUseCase(repository, threadExecutor, postExecutionThread);
  }
}
