/*
 * Dagger Factory that creates GetLoveTrackAdUseCase from providers for the ad repository, the
 * thread executor and the post-execution thread. provideInstance resolves all three and calls the
 * protected constructor, which this class can reach because it shares the use case's package. get
 * delegates to provideInstance, create wraps the providers, and newGetLoveTrackAdUseCase takes
 * resolved objects.
 */
package com.ixvirio.app.domain.interactor.ad;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.AdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoveTrackAdUseCase_Factory
  implements Factory<GetLoveTrackAdUseCase> {
  private final Provider<AdRepository> adRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetLoveTrackAdUseCase_Factory(Provider<AdRepository> adRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {

    this.adRepositoryProvider = adRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetLoveTrackAdUseCase get() {
    // Nothing is cached, so each get constructs a new use case with freshly resolved dependencies.
    return provideInstance(adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetLoveTrackAdUseCase provideInstance(Provider<AdRepository> adRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are read in constructor order, starting with the repository.
    return new GetLoveTrackAdUseCase(adRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetLoveTrackAdUseCase_Factory create(Provider<AdRepository> adRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Only stores the providers, and nothing is resolved until get is called.
    return new GetLoveTrackAdUseCase_Factory(adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetLoveTrackAdUseCase newGetLoveTrackAdUseCase(AdRepository adRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetLoveTrackAdUseCase(adRepository, threadExecutor, postExecutionThread);
  }
}
