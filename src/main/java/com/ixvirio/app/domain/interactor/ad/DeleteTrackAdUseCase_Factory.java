/*
 * Dagger Factory that builds DeleteTrackAdUseCase from three Providers, for the repository, the
 * thread executor and the post-execution thread. get delegates to provideInstance, which resolves
 * each provider and calls the constructor. create wraps the providers into a factory, and
 * newDeleteTrackAdUseCase builds from objects that are already resolved. Nothing is cached here,
 * so each get returns a new use case.
 */
package com.ixvirio.app.domain.interactor.ad;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.AdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteTrackAdUseCase_Factory
  implements Factory<DeleteTrackAdUseCase> {
  private final Provider<AdRepository> adRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DeleteTrackAdUseCase_Factory(Provider<AdRepository> adRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {

    this.adRepositoryProvider = adRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DeleteTrackAdUseCase get() {
    // Each call resolves the providers again and constructs a fresh instance.
    return provideInstance(adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static DeleteTrackAdUseCase provideInstance(Provider<AdRepository> adRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers are resolved in constructor argument order: repository, thread executor, then
    // post-execution thread.
    return new DeleteTrackAdUseCase(adRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static DeleteTrackAdUseCase_Factory create(Provider<AdRepository> adRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeleteTrackAdUseCase_Factory(adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes the dependencies directly and bypasses the providers.
   */
  public static DeleteTrackAdUseCase newDeleteTrackAdUseCase(AdRepository adRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new DeleteTrackAdUseCase(adRepository, threadExecutor, postExecutionThread);
  }
}
