/*
 * Creates GetLoveInfoUseCase objects for Dagger. The three Provider fields for repository,
 * executor and post-execution thread are set once in the constructor and never changed. get()
 * forwards them to provideInstance, which resolves each provider and builds a new use case on
 * every call. create wraps providers in a factory, and newGetLoveInfoUseCase builds directly from
 * plain values.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoveInfoUseCase_Factory implements Factory<GetLoveInfoUseCase> {
  private final Provider<BindingRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetLoveInfoUseCase_Factory(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetLoveInfoUseCase get() {
    // Same path as the static provideInstance, so the two can never build the use case
    // differently.
    return provideInstance(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetLoveInfoUseCase provideInstance(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are resolved at this moment, not at factory creation, so each returned use case
    // sees whatever the providers hand out now.
    return new GetLoveInfoUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetLoveInfoUseCase_Factory create(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetLoveInfoUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetLoveInfoUseCase newGetLoveInfoUseCase(
      BindingRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Bypasses the providers entirely and passes the arguments through unchanged.
    return new GetLoveInfoUseCase(repository, threadExecutor, postExecutionThread);
  }
}
