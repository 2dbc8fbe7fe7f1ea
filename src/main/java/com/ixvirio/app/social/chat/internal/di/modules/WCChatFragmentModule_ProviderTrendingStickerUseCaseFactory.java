/*
 * Builds trending-sticker use cases for a Dagger graph through the fragment module. get resolves
 * three dependencies from their providers, in the order repository, thread executor,
 * post-execution thread. It then passes them to the module method, which constructs the use case,
 * and rejects a null result. create builds the factory, and provideInstance and the proxy method
 * let callers drive the same path statically.
 */
package com.ixvirio.app.social.chat.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.domain.repository.StickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WCChatFragmentModule_ProviderTrendingStickerUseCaseFactory 
	implements Factory<TrendingStickerUseCase> {
  /**
   * Module whose providerTrendingStickerUseCase constructs the use case.
   */
  private final WCChatFragmentModule module;
  /**
   * Supplies the repository through the module's own StickerRepository binding.
   */
  private final Provider<StickerRepository> stickerRepositoryProvider;  
  /**
   * Executor passed unchanged into the use case constructor.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;  
  /**
   * Passed as the third constructor argument of the use case.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;  
  
  public WCChatFragmentModule_ProviderTrendingStickerUseCaseFactory(
      WCChatFragmentModule module, 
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
    // Hands over the providers themselves rather than their values, so each get resolves fresh
    // dependencies.
    return provideInstance(module, stickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }  
  
  public static TrendingStickerUseCase provideInstance(
      WCChatFragmentModule module, 
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // All three get calls finish before the module method runs, so a failure in any provider stops
    // construction before a use case exists.
    return proxyProviderTrendingStickerUseCase(module, stickerRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static WCChatFragmentModule_ProviderTrendingStickerUseCaseFactory create(
      WCChatFragmentModule module, 
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new WCChatFragmentModule_ProviderTrendingStickerUseCaseFactory(module, stickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);  
  }  
  
  /**
   * Accepts already-resolved values, letting callers build a use case from objects they obtained
   * elsewhere.
   */
  public static TrendingStickerUseCase proxyProviderTrendingStickerUseCase(
      WCChatFragmentModule instance, StickerRepository stickerRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // The module always returns a freshly constructed object, but this check still throws
    // NullPointerException with this message if that method were to return null.
    return Preconditions.checkNotNull(
        instance.providerTrendingStickerUseCase(stickerRepository, threadExecutor, postExecutionThread), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
