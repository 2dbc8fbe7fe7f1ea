/*
 * Supplies ForumAdListUseCase to Dagger. Each get() pulls an AdRepository, ThreadExecutor and
 * PostExecutionThread from their providers and passes them to
 * ForumActivityModule.provideForumAdListUseCase. Nothing is cached here, so every get() calls the
 * module method again, and a null result fails the Preconditions check.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.ad.ForumAdListUseCase;
import com.ixvirio.app.domain.repository.AdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumActivityModule_ProvideForumAdListUseCaseFactory
    implements Factory<ForumAdListUseCase> {
  /**
   * Module instance whose provide method builds the use case.
   */
  private final ForumActivityModule module;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ForumActivityModule_ProvideForumAdListUseCaseFactory(
      ForumActivityModule module,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.adRepositoryProvider = adRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Delegates to provideInstance with the stored module and providers.
   */
  @Override
  public ForumAdListUseCase get() {
    return provideInstance(
        module, adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Resolves all three providers at call time, in parameter order, before calling the module.
   */
  public static ForumAdListUseCase provideInstance(
      ForumActivityModule module,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideForumAdListUseCase(
        module,
        adRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static constructor taking the same arguments as the public constructor.
   */
  public static ForumActivityModule_ProvideForumAdListUseCaseFactory create(
      ForumActivityModule module,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ForumActivityModule_ProvideForumAdListUseCaseFactory(
        module, adRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ForumAdListUseCase proxyProvideForumAdListUseCase(
      ForumActivityModule instance,
      AdRepository adRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return Preconditions.checkNotNull(
        instance.provideForumAdListUseCase(adRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
