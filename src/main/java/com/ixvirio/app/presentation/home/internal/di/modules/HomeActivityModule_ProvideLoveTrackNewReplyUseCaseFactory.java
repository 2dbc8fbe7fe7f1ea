/*
 * Supplies GetLoveTrackNewReplyUseCase instances by delegating to
 * HomeActivityModule.provideLoveTrackNewReplyUseCase. A call to get() runs provideInstance, which
 * takes the executor, love-track repository and post-execution thread from their providers. It
 * then reaches the proxy method, which calls the module and rejects null. The dependencies here
 * follow the module method's parameter order, executor, repository, post-execution thread, not the
 * use case constructor's order. No instance is cached, so each get() builds a new use case.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackNewReplyUseCase;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideLoveTrackNewReplyUseCaseFactory implements Factory<GetLoveTrackNewReplyUseCase> {
  /**
   * Unlike the forum factories, the executor provider comes first here and the repository second,
   * mirroring the module method's parameters.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<LoveTrackRepository> loveTrackRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The constructor stores the providers in the same order the module method takes them, without
   * calling or null-checking them.
   */
  public HomeActivityModule_ProvideLoveTrackNewReplyUseCaseFactory(Provider<ThreadExecutor> threadExecutorProvider, Provider<LoveTrackRepository> loveTrackRepositoryProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.threadExecutorProvider = threadExecutorProvider;
    this.loveTrackRepositoryProvider = loveTrackRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetLoveTrackNewReplyUseCase get() {  
    return provideInstance(threadExecutorProvider, loveTrackRepositoryProvider, postExecutionThreadProvider);
  }

  /**
   * Calls get() on the executor, repository and post-execution thread providers in that order. The
   * module method then reorders them for the constructor.
   */
  public static GetLoveTrackNewReplyUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<LoveTrackRepository> loveTrackRepositoryProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return proxyProvideLoveTrackNewReplyUseCase(threadExecutorProvider.get(), loveTrackRepositoryProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static creation method that does the same as the constructor.
   */
  public static HomeActivityModule_ProvideLoveTrackNewReplyUseCaseFactory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<LoveTrackRepository> loveTrackRepositoryProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new HomeActivityModule_ProvideLoveTrackNewReplyUseCaseFactory(threadExecutorProvider, loveTrackRepositoryProvider, postExecutionThreadProvider);
  }

  /**
   * Arguments must be given as executor, repository, post-execution thread. A null result from the
   * module raises a NullPointerException with this message.
   */
  public static GetLoveTrackNewReplyUseCase proxyProvideLoveTrackNewReplyUseCase(ThreadExecutor threadExecutor, LoveTrackRepository loveTrackRepository, PostExecutionThread postExecutionThread) {  
    return Preconditions.checkNotNull(HomeActivityModule.provideLoveTrackNewReplyUseCase(threadExecutor, loveTrackRepository, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
