/*
 * Factory for the notify_case binding, typed to the concrete ForumNotifyInfoUseCase rather than
 * UseCase because the module method declares that return type. Each get resolves the forum
 * repository, thread executor and post-execution thread providers and passes the values to
 * HomeFragmentModule.provideForumNotifyInfoUseCase, which constructs a new use case. Nothing is
 * cached here, so each call yields a separate object unless a scoping provider sits in front.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideForumNotifyInfoUseCaseFactory implements Factory<ForumNotifyInfoUseCase> {
  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public HomeFragmentModule_ProvideForumNotifyInfoUseCaseFactory(
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ForumNotifyInfoUseCase get() {
    return provideInstance(forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static entry point that resolves the three providers in parameter order and delegates to the
   * null-checking proxy, so callers holding only providers need no factory instance.
   */
  public static ForumNotifyInfoUseCase provideInstance(
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideForumNotifyInfoUseCase(forumRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Only captures the providers; the use case is not built until get is called.
   */
  public static HomeFragmentModule_ProvideForumNotifyInfoUseCaseFactory create(
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new HomeFragmentModule_ProvideForumNotifyInfoUseCaseFactory(forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ForumNotifyInfoUseCase proxyProvideForumNotifyInfoUseCase(
      ForumRepository forumRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(HomeFragmentModule.provideForumNotifyInfoUseCase(forumRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
