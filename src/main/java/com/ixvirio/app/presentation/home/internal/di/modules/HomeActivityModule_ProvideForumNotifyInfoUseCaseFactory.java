/*
 * Supplies ForumNotifyInfoUseCase instances by delegating to
 * HomeActivityModule.provideForumNotifyInfoUseCase. A call to get() goes to provideInstance, which
 * takes the repository, executor and post-execution thread from their providers. It then reaches
 * the proxy method, which calls the module and throws if the module returns null. Nothing is
 * cached in this class, so every get() constructs a separate use case.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideForumNotifyInfoUseCaseFactory implements Factory<ForumNotifyInfoUseCase> {
  /**
   * The providers are stored as they are, so each dependency is fetched anew whenever get() runs.
   */
  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The constructor keeps the providers without invoking them. Any failure of a provider shows up
   * only on get().
   */
  public HomeActivityModule_ProvideForumNotifyInfoUseCaseFactory(Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ForumNotifyInfoUseCase get() {
    return provideInstance(forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Resolves the repository, then the executor, then the post-execution thread, matching the
   * parameter order of the module method.
   */
  public static ForumNotifyInfoUseCase provideInstance(Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideForumNotifyInfoUseCase(forumRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static creation method, equivalent to using the constructor.
   */
  public static HomeActivityModule_ProvideForumNotifyInfoUseCaseFactory create(Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new HomeActivityModule_ProvideForumNotifyInfoUseCaseFactory(forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from plain values without any providers. A null from the module becomes a
   * NullPointerException with the given message.
   */
  public static ForumNotifyInfoUseCase proxyProvideForumNotifyInfoUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {  
    return Preconditions.checkNotNull(HomeActivityModule.provideForumNotifyInfoUseCase(forumRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
