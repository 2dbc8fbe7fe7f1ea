/*
 * Supplies the download_face_zip UseCase on demand. get delegates to the static provideInstance,
 * which pulls a repository, a thread executor and a post-execution thread from their providers. It
 * passes them to the static proxy, which calls StoreActivityModule.provideDownloadZipUseCase and
 * rejects a null result. The factory caches nothing, so every get asks the module for a fresh use
 * case.
 */
package com.ixvirio.app.presentation.store.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.StoreStickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreActivityModule_ProvideDownloadZipUseCaseFactory implements Factory<UseCase> {
  /**
   * Dereferenced on every get, so it must not be null; the constructor does not check it.
   */
  private final StoreActivityModule module;
  /**
   * Providers are kept unresolved and queried only inside get, not when the factory is built.
   */
  private final Provider<StoreStickerRepository> storeStickerRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public StoreActivityModule_ProvideDownloadZipUseCaseFactory(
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
    // Resolves the providers in parameter order: repository, then thread executor, then
    // post-execution thread.
    return proxyProvideDownloadZipUseCase(module, storeStickerRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Equivalent to calling the public constructor; it only wraps new.
   */
  public static StoreActivityModule_ProvideDownloadZipUseCaseFactory create(
      StoreActivityModule module,
      Provider<StoreStickerRepository> storeStickerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new StoreActivityModule_ProvideDownloadZipUseCaseFactory(module, storeStickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Serves callers that already hold the three resolved dependencies and need no providers.
   */
  public static UseCase proxyProvideDownloadZipUseCase(
      StoreActivityModule instance,
      StoreStickerRepository storeStickerRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideDownloadZipUseCase(storeStickerRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
