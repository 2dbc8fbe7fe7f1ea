/*
 * Builds GetGuideVideoUseCase objects for Dagger from three Provider handles: a BindingRepository,
 * a ThreadExecutor and a PostExecutionThread. create only stores the handles in a new factory and
 * calls none of them. Each later get() hands them to provideInstance, which pulls one value from
 * each and runs the use case constructor, so every get() yields a distinct use case object.
 * newGetGuideVideoUseCase skips the providers and takes ready-made values.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGuideVideoUseCase_Factory implements Factory<GetGuideVideoUseCase> {
  private final Provider<BindingRepository> bindingRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetGuideVideoUseCase_Factory(
      Provider<BindingRepository> bindingRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.bindingRepositoryProvider = bindingRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetGuideVideoUseCase get() {
    // Delegates to the static method so that injection through this factory and direct static
    // calls share one construction path.
    return provideInstance(
        bindingRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetGuideVideoUseCase provideInstance(
      Provider<BindingRepository> bindingRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are read in the constructor's argument order: repository, then executor, then
    // post-execution thread. Whether a provider returns a shared or a fresh value is decided by
    // that provider, not here.
    return new GetGuideVideoUseCase(
        bindingRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetGuideVideoUseCase_Factory create(
      Provider<BindingRepository> bindingRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetGuideVideoUseCase_Factory(
        bindingRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetGuideVideoUseCase newGetGuideVideoUseCase(
      BindingRepository bindingRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetGuideVideoUseCase(bindingRepository, threadExecutor, postExecutionThread);
  }
}
