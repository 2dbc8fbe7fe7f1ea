/*
 * Supplies the fragment's group-detail UseCase. It resolves a ForumRepository, a ThreadExecutor
 * and a PostExecutionThread and passes them to
 * ForumFragmentModule.provideForumGetGroupDetailUseCase, which constructs a new
 * ForumGetGroupDetailUseCase from them. get() goes through the static provideInstance, which
 * resolves the providers and hands the values to the static proxy. The proxy calls the module and
 * rejects null. The factory itself keeps no instance.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForumFragmentModule_ProvideForumGetGroupDetailUseCaseFactory implements Factory<UseCase> {
  private final ForumFragmentModule module;

  /**
   * The three providers are stored unresolved; they are first asked for values inside
   * provideInstance.
   */
  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ForumFragmentModule_ProvideForumGetGroupDetailUseCaseFactory(ForumFragmentModule module,
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    // Each call reaches the module method, which creates a fresh ForumGetGroupDetailUseCase, so
    // this factory alone yields a new object per call.
    return provideInstance(module, forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UseCase provideInstance(ForumFragmentModule module,
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers resolve in order: repository, thread executor, post-execution thread. An exception
    // from any of them propagates before the use case is constructed.
    return proxyProvideForumGetGroupDetailUseCase(module, forumRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ForumFragmentModule_ProvideForumGetGroupDetailUseCaseFactory create(ForumFragmentModule module,
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Construction only captures the module and providers; nothing is resolved or null-checked
    // here.
    return new ForumFragmentModule_ProvideForumGetGroupDetailUseCaseFactory(module, forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UseCase proxyProvideForumGetGroupDetailUseCase(ForumFragmentModule instance,
      ForumRepository forumRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // The module method shown always returns a newly constructed object, so this check does not
    // throw through it. A module returning null would get NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideForumGetGroupDetailUseCase(forumRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
