/*
 * Factory for the get_forum_user_info UseCase, built from a ForumUserRepository rather than the
 * ForumRepository used by the other forum factories. Each get call resolves the user-repository,
 * executor and post-execution-thread providers and calls
 * HomeFragmentModule.provideForumUserInfoUseCase, which constructs a new ForumUserInfoUseCase. The
 * factory holds no instance between calls, so sharing one use case per fragment relies on the
 * scoping applied around it.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.ForumUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideForumUserInfoUseCaseFactory implements Factory<UseCase> {
  private final Provider<ForumUserRepository> forumUserRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public HomeFragmentModule_ProvideForumUserInfoUseCaseFactory(
      Provider<ForumUserRepository> forumUserRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.forumUserRepositoryProvider = forumUserRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(forumUserRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static so the use case can be built from providers alone; the providers are resolved in
   * parameter order before the module method is invoked.
   */
  public static UseCase provideInstance(
      Provider<ForumUserRepository> forumUserRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideForumUserInfoUseCase(forumUserRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Records the providers only, so a missing or failing upstream binding shows up on the first get
   * call, not at creation.
   */
  public static HomeFragmentModule_ProvideForumUserInfoUseCaseFactory create(
      Provider<ForumUserRepository> forumUserRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new HomeFragmentModule_ProvideForumUserInfoUseCaseFactory(forumUserRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UseCase proxyProvideForumUserInfoUseCase(
      ForumUserRepository forumUserRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // checkNotNull throws a NullPointerException with this message when the module method yields
    // null, so a null UseCase never leaves this factory.
    return Preconditions.checkNotNull(HomeFragmentModule.provideForumUserInfoUseCase(forumUserRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
