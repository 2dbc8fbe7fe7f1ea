/*
 * Dagger factory that builds GetStickerListUseCase from providers of a thread executor, a
 * post-execution thread and a StoreStickerRepository. get() delegates to provideInstance, which
 * asks each provider for a value on every call, so each get() creates a new use case. create wraps
 * the providers in a factory. newGetStickerListUseCase takes resolved instances directly.
 */
package com.ixvirio.app.chatcommon.face;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.StoreStickerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStickerListUseCase_Factory implements Factory<GetStickerListUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Feeds the use case's mStoreStickerRepository field, which buildUseCaseObservable reads for the
   * downloaded pack list.
   */
  private final Provider<StoreStickerRepository> mStoreStickerRepositoryProvider;

  public GetStickerListUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<StoreStickerRepository> mStoreStickerRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.mStoreStickerRepositoryProvider = mStoreStickerRepositoryProvider;
  }

  @Override
  public GetStickerListUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, mStoreStickerRepositoryProvider);
  }

  public static GetStickerListUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<StoreStickerRepository> mStoreStickerRepositoryProvider) {
    // Providers are read in constructor order: executor, post-execution thread, then repository.
    return new GetStickerListUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        mStoreStickerRepositoryProvider.get());
  }

  public static GetStickerListUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<StoreStickerRepository> mStoreStickerRepositoryProvider) {
    return new GetStickerListUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, mStoreStickerRepositoryProvider);
  }

  public static GetStickerListUseCase newGetStickerListUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      StoreStickerRepository mStoreStickerRepository) {
    return new GetStickerListUseCase(
        threadExecutor, postExecutionThread, mStoreStickerRepository);
  }
}
