/*
 * Provides GetVerifyInfoUseCase instances to Dagger. Three Provider handles are kept in final
 * fields and set once. get() passes them to provideInstance, which resolves each one and calls the
 * use case constructor, giving a new instance per call. create builds the factory from providers,
 * and newGetVerifyInfoUseCase constructs from already-resolved values.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVerifyInfoUseCase_Factory implements Factory<GetVerifyInfoUseCase> {
  private final Provider<BindingRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetVerifyInfoUseCase_Factory(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetVerifyInfoUseCase get() {
    // Relies on the static method so both entry points share one construction path.
    return provideInstance(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetVerifyInfoUseCase provideInstance(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Resolution order follows the constructor arguments: repository, then thread executor, then
    // post-execution thread.
    return new GetVerifyInfoUseCase(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetVerifyInfoUseCase_Factory create(
      Provider<BindingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetVerifyInfoUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetVerifyInfoUseCase newGetVerifyInfoUseCase(
      BindingRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // No providers are involved, so the caller owns the lifetime of the three dependencies passed
    // in.
    return new GetVerifyInfoUseCase(repository, threadExecutor, postExecutionThread);
  }
}
