/*
 * Builds the share-topic check use case from a ForumRepository, a ThreadExecutor and a
 * PostExecutionThread. Unlike the sibling factories typed as UseCase, this one returns the
 * concrete ShareTopicCheckUseCase type, so injection points must ask for that type. get()
 * delegates to the static provideInstance, which resolves the three providers and passes the
 * values to the static proxy. The proxy calls ForumActivityModule.provideShareTopicCheckUseCase
 * and rejects null.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.forum.ShareTopicCheckUseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Typed as Factory<ShareTopicCheckUseCase>, so this binding satisfies requests for the concrete
 * class rather than for UseCase.
 */
public final class ForumActivityModule_ProvideShareTopicCheckUseCaseFactory implements Factory<ShareTopicCheckUseCase> {
  private final ForumActivityModule module;

  /**
   * The three providers are kept unresolved until get(); the constructor only stores them.
   */
  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ForumActivityModule_ProvideShareTopicCheckUseCaseFactory(ForumActivityModule module,
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ShareTopicCheckUseCase get() {
    // No instance is cached here, so repeated calls repeat the provider lookups and the module
    // call.
    return provideInstance(module, forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ShareTopicCheckUseCase provideInstance(ForumActivityModule module,
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Arguments resolve left to right: the repository, then the thread executor, then the
    // post-execution thread. An exception from one skips the rest and the module call.
    return proxyProvideShareTopicCheckUseCase(module, forumRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ForumActivityModule_ProvideShareTopicCheckUseCaseFactory create(ForumActivityModule module,
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The static factory method and the constructor are equivalent; neither checks its arguments
    // for null.
    return new ForumActivityModule_ProvideShareTopicCheckUseCaseFactory(module, forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ShareTopicCheckUseCase proxyProvideShareTopicCheckUseCase(ForumActivityModule instance,
      ForumRepository forumRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A null from the module raises NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideShareTopicCheckUseCase(forumRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
