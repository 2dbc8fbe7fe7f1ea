/*
 * Dagger Factory for ForumAdListUseCase that holds providers for the repository, the thread
 * executor and the post-execution thread. get goes through provideInstance, which resolves each
 * provider and calls the constructor. create offers construction from providers, and
 * newForumAdListUseCase offers direct construction.
 */
package com.ixvirio.app.domain.interactor.ad;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.AdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumAdListUseCase_Factory
  implements Factory<ForumAdListUseCase> {
  private final Provider<AdRepository> adRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ForumAdListUseCase_Factory(Provider<AdRepository> adRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {

    this.adRepositoryProvider = adRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ForumAdListUseCase get() {
    // No instance is stored in this class, so each get builds a new use case, and the PerActivity
    // scope is not applied here.
    return provideInstance(adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ForumAdListUseCase provideInstance(Provider<AdRepository> adRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Resolution follows constructor order: repository, then thread executor, then post-execution
    // thread.
    return new ForumAdListUseCase(adRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ForumAdListUseCase_Factory create(Provider<AdRepository> adRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ForumAdListUseCase_Factory(adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds directly from the supplied objects without touching any provider.
   */
  public static ForumAdListUseCase newForumAdListUseCase(AdRepository adRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ForumAdListUseCase(adRepository, threadExecutor, postExecutionThread);
  }
}
