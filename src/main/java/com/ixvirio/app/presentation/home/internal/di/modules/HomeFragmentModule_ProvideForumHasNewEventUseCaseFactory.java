/*
 * Factory for the forum_has_new_event UseCase. It keeps three providers and, on each get, pulls a
 * ForumRepository, ThreadExecutor and PostExecutionThread from them and passes them to
 * HomeFragmentModule.provideForumHasNewEventUseCase, which builds a fresh HasNewEventUseCase. No
 * instance is kept between calls, so fragment-scoped sharing depends on the provider that wraps
 * this factory.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideForumHasNewEventUseCaseFactory implements Factory<UseCase> {
  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public HomeFragmentModule_ProvideForumHasNewEventUseCaseFactory(
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Each call asks every provider for a value, in the order repository, executor, post-execution
   * thread, so a provider that itself creates new objects yields new dependencies for every use
   * case built here.
   */
  public static UseCase provideInstance(
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideForumHasNewEventUseCase(forumRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Stores the providers without resolving them, keeping construction of the factory cheap and
   * deferring all work to get.
   */
  public static HomeFragmentModule_ProvideForumHasNewEventUseCaseFactory create(
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new HomeFragmentModule_ProvideForumHasNewEventUseCaseFactory(forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The null check converts a null from the module method into a NullPointerException carrying the
   * given message.
   */
  public static UseCase proxyProvideForumHasNewEventUseCase(ForumRepository forumRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return Preconditions.checkNotNull(HomeFragmentModule.provideForumHasNewEventUseCase(forumRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
