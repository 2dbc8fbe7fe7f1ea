/*
 * Builds UploadPhotoUseCase objects for a Dagger object graph from three providers: a thread
 * executor, a post-execution thread and a single-profile repository. create wraps the providers in
 * a factory, get hands them to provideInstance, and provideInstance resolves each provider and
 * passes the results to the use case constructor. newUploadPhotoUseCase skips the providers and
 * takes already-resolved values.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPhotoUseCase_Factory implements Factory<UploadPhotoUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SingleProfileRepository> repositoryProvider;

  public UploadPhotoUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SingleProfileRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a fresh use case on every call rather than caching one, so any reuse depends on what
   * the providers themselves return.
   */
  @Override
  public UploadPhotoUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static UploadPhotoUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SingleProfileRepository> repositoryProvider) {
    // Providers are resolved in constructor-argument order, so an exception from
    // threadExecutorProvider means the other two are never asked.
    return new UploadPhotoUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        repositoryProvider.get());
  }

  public static UploadPhotoUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SingleProfileRepository> repositoryProvider) {
    return new UploadPhotoUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static UploadPhotoUseCase newUploadPhotoUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SingleProfileRepository repository) {
    return new UploadPhotoUseCase(threadExecutor, postExecutionThread, repository);
  }
}
