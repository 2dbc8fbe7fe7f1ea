/*
 * Builds a TrendingStickerUseCase from a sticker repository, a thread executor and a
 * post-execution thread. On each get() the three providers are asked for an instance, the module's
 * providerTrendingStickerUseCase combines them, and a null result is rejected. The repository is
 * requested as the StickerRepository interface, not a concrete class, and nothing is cached
 * between calls.
 */
package com.ixvirio.app.presentation.internal.di.modules.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.domain.repository.StickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatFragmentModule_ProviderTrendingStickerUseCaseFactory implements Factory<TrendingStickerUseCase> {
  private final ChatFragmentModule module;

  private final Provider<StickerRepository> stickerRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the module and providers; no dependency is resolved until get() is called.
   */
  public ChatFragmentModule_ProviderTrendingStickerUseCaseFactory(ChatFragmentModule module,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public TrendingStickerUseCase get() {
    return provideInstance(module, stickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static TrendingStickerUseCase provideInstance(ChatFragmentModule module,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Java evaluates arguments left to right, so the repository is fetched first, then the
    // executor, then the post-execution thread; an exception from one provider means the later
    // ones are never called.
    return proxyProviderTrendingStickerUseCase(module, stickerRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ChatFragmentModule_ProviderTrendingStickerUseCaseFactory create(ChatFragmentModule module,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChatFragmentModule_ProviderTrendingStickerUseCaseFactory(module, stickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static TrendingStickerUseCase proxyProviderTrendingStickerUseCase(ChatFragmentModule instance,
      StickerRepository stickerRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null use case is refused with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providerTrendingStickerUseCase(stickerRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
