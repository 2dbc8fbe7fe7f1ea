/*
 * Creates RejectBindingUseCase instances for Dagger. The three Provider fields are final and
 * assigned once. get() passes them to provideInstance, which resolves repository, executor and
 * post-execution thread in that order and builds a new use case each time. create returns a
 * factory holding unresolved providers, and newRejectBindingUseCase builds from values the caller
 * already has.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectBindingUseCase_Factory implements Factory<RejectBindingUseCase> {
  private final Provider<BindingRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RejectBindingUseCase_Factory(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RejectBindingUseCase get() {
    // Shares the static construction path, so a change there affects injected and direct creation
    // alike.
    return provideInstance(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static RejectBindingUseCase provideInstance(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are resolved only here, once per call, not when the factory is made.
    return new RejectBindingUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static RejectBindingUseCase_Factory create(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RejectBindingUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static RejectBindingUseCase newRejectBindingUseCase(
      BindingRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Skips the providers and hands the arguments to the constructor as they are.
    return new RejectBindingUseCase(repository, threadExecutor, postExecutionThread);
  }
}
