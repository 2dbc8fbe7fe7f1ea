/*
 * Dagger Factory that produces ForumBannerAdsUseCase from providers of its three constructor
 * dependencies. get calls provideInstance, which pulls one object from each provider and invokes
 * the constructor. create builds the factory from providers, and newForumBannerAdsUseCase
 * constructs from plain objects. Nothing is cached, so every get yields a separate use case.
 */
package com.ixvirio.app.domain.interactor.ad;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.AdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumBannerAdsUseCase_Factory
  implements Factory<ForumBannerAdsUseCase> {
  private final Provider<AdRepository> adRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ForumBannerAdsUseCase_Factory(Provider<AdRepository> adRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {

    this.adRepositoryProvider = adRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ForumBannerAdsUseCase get() {
    // Delegates to the static provideInstance, so get and static callers build the use case the
    // same way.
    return provideInstance(adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ForumBannerAdsUseCase provideInstance(Provider<AdRepository> adRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each provider is asked once per call, in constructor order: repository, thread executor,
    // then post-execution thread.
    return new ForumBannerAdsUseCase(adRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ForumBannerAdsUseCase_Factory create(Provider<AdRepository> adRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ForumBannerAdsUseCase_Factory(adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ForumBannerAdsUseCase newForumBannerAdsUseCase(AdRepository adRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Direct construction from dependencies that are already resolved.
    return new ForumBannerAdsUseCase(adRepository, threadExecutor, postExecutionThread);
  }
}
