/*
 * Supplies the get_face_zip_url UseCase on demand. get forwards to provideInstance, which resolves
 * the repository, thread executor and post-execution thread providers, then calls the proxy. The
 * proxy invokes StoreActivityModule.provideGetFaceZipUrlUseCase and rejects null. The factory
 * stores only the module and the providers, so each get yields a freshly constructed use case.
 */
package com.ixvirio.app.presentation.store.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.StoreStickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreActivityModule_ProvideGetFaceZipUrlUseCaseFactory implements Factory<UseCase> {
  /**
   * Dereferenced on every get without a null check.
   */
  private final StoreActivityModule module;
  /**
   * Kept as providers so that resolution waits until a use case is requested.
   */
  private final Provider<StoreStickerRepository> storeStickerRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public StoreActivityModule_ProvideGetFaceZipUrlUseCaseFactory(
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
    // The providers are resolved left to right before the module method is invoked.
    return proxyProvideGetFaceZipUrlUseCase(module, storeStickerRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps the public constructor and adds nothing.
   */
  public static StoreActivityModule_ProvideGetFaceZipUrlUseCaseFactory create(
      StoreActivityModule module,
      Provider<StoreStickerRepository> storeStickerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new StoreActivityModule_ProvideGetFaceZipUrlUseCaseFactory(module, storeStickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Entry point for callers that already hold resolved dependencies.
   */
  public static UseCase proxyProvideGetFaceZipUrlUseCase(
      StoreActivityModule instance,
      StoreStickerRepository storeStickerRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module method raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetFaceZipUrlUseCase(storeStickerRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
