/*
 * Provides UnbindPlatformUseCase instances to Dagger. Three final Provider fields are set once by
 * the constructor. get() passes them to provideInstance, which resolves each one and constructs a
 * new use case per call. create returns a factory around unresolved providers, and
 * newUnbindPlatformUseCase builds directly from resolved dependencies.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnbindPlatformUseCase_Factory implements Factory<UnbindPlatformUseCase> {
  private final Provider<BindingRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UnbindPlatformUseCase_Factory(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UnbindPlatformUseCase get() {
    // Delegates so the injected path and the static path construct the use case the same way.
    return provideInstance(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UnbindPlatformUseCase provideInstance(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are read now, in constructor order: repository, then executor, then post-execution
    // thread.
    return new UnbindPlatformUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static UnbindPlatformUseCase_Factory create(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Stores the providers only; none is read until get().
    return new UnbindPlatformUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UnbindPlatformUseCase newUnbindPlatformUseCase(
      BindingRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // The arguments go straight to the constructor, with no provider lookup.
    return new UnbindPlatformUseCase(repository, threadExecutor, postExecutionThread);
  }
}
