/*
 * Supplies the get_all_sticker_item UseCase on demand. get passes the module and the three
 * providers to provideInstance, which resolves each provider and hands the results to the proxy.
 * The proxy calls StoreActivityModule.provideGetAllStickerItemUseCase and refuses a null result.
 * Since no instance is kept, each get produces a newly built use case.
 */
package com.ixvirio.app.presentation.store.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.StoreStickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreActivityModule_ProvideGetAllStickerItemUseCaseFactory implements Factory<UseCase> {
  /**
   * Must be non-null; it is used without a check on every get.
   */
  private final StoreActivityModule module;
  /**
   * All three providers stay unresolved until get runs.
   */
  private final Provider<StoreStickerRepository> storeStickerRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public StoreActivityModule_ProvideGetAllStickerItemUseCaseFactory(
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
    // Resolution order is repository, thread executor, post-execution thread; a failure in an
    // earlier provider stops the later ones from running.
    return proxyProvideGetAllStickerItemUseCase(module, storeStickerRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Same result as the public constructor.
   */
  public static StoreActivityModule_ProvideGetAllStickerItemUseCaseFactory create(
      StoreActivityModule module,
      Provider<StoreStickerRepository> storeStickerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new StoreActivityModule_ProvideGetAllStickerItemUseCaseFactory(module, storeStickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets code that already holds the dependencies build the use case without going through
   * providers.
   */
  public static UseCase proxyProvideGetAllStickerItemUseCase(
      StoreActivityModule instance,
      StoreStickerRepository storeStickerRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideGetAllStickerItemUseCase(storeStickerRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
