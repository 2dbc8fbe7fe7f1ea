/*
 * Dagger factory that builds GetCollectionListUseCase from three providers. get() delegates to
 * provideInstance, which asks each provider for a value and passes them to the constructor, so
 * every get() creates a new use case. Whether its executor, thread and repository are shared
 * depends only on those providers. create wraps the providers in a factory, and
 * newGetCollectionListUseCase builds from instances that are already resolved.
 */
package com.ixvirio.app.chatcommon.face;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCollectionListUseCase_Factory implements Factory<GetCollectionListUseCase> {
  /**
   * Each provider field is read on every get(), never cached by this factory.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<FaceCollectionRepository> faceCollectionRepositoryProvider;

  public GetCollectionListUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FaceCollectionRepository> faceCollectionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.faceCollectionRepositoryProvider = faceCollectionRepositoryProvider;
  }

  @Override
  public GetCollectionListUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, faceCollectionRepositoryProvider);
  }

  public static GetCollectionListUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FaceCollectionRepository> faceCollectionRepositoryProvider) {
    // Providers are read in constructor order: thread executor, post-execution thread, then
    // repository.
    return new GetCollectionListUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        faceCollectionRepositoryProvider.get());
  }

  public static GetCollectionListUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FaceCollectionRepository> faceCollectionRepositoryProvider) {
    return new GetCollectionListUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, faceCollectionRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so the caller supplies the exact instances the use case will
   * hold.
   */
  public static GetCollectionListUseCase newGetCollectionListUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      FaceCollectionRepository faceCollectionRepository) {
    return new GetCollectionListUseCase(
        threadExecutor, postExecutionThread, faceCollectionRepository);
  }
}
