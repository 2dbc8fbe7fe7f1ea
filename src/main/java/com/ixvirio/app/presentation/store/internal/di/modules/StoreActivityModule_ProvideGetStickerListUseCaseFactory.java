/*
 * Supplies the get_sticker_list UseCase on demand. get calls provideInstance, which resolves the
 * repository, thread executor and post-execution thread providers and passes them to the proxy.
 * The proxy calls StoreActivityModule.provideGetStickerListUseCase and checks the result for null.
 * No instance is retained, so repeated get calls build separate GetStickerListUseCase objects.
 */
package com.ixvirio.app.presentation.store.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.StoreStickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreActivityModule_ProvideGetStickerListUseCaseFactory implements Factory<UseCase> {
  /**
   * Must be non-null, since every get calls a method on it.
   */
  private final StoreActivityModule module;
  /**
   * The providers are queried only when get runs, never in the constructor.
   */
  private final Provider<StoreStickerRepository> storeStickerRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public StoreActivityModule_ProvideGetStickerListUseCaseFactory(
      StoreActivityModule module,
      Provider<StoreStickerRepository> storeStickerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.storeStickerRepositoryProvider = storeStickerRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, storeStickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UseCase provideInstance(
      StoreActivityModule module,
      Provider<StoreStickerRepository> storeStickerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Resolution order is repository, then thread executor, then post-execution thread.
    return proxyProvideGetStickerListUseCase(module, storeStickerRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static StoreActivityModule_ProvideGetStickerListUseCaseFactory create(
      StoreActivityModule module,
      Provider<StoreStickerRepository> storeStickerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Same as the public constructor.
    return new StoreActivityModule_ProvideGetStickerListUseCaseFactory(module, storeStickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from already resolved dependencies.
   */
  public static UseCase proxyProvideGetStickerListUseCase(
      StoreActivityModule instance,
      StoreStickerRepository storeStickerRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Throws a NullPointerException carrying this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideGetStickerListUseCase(storeStickerRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
