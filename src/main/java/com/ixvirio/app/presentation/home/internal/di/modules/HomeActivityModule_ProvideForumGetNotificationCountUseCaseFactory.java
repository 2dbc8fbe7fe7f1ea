/*
 * Supplies ForumGetNotificationCountUseCase instances by delegating to
 * HomeActivityModule.provideForumGetNotificationCountUseCase. A call to get() goes through
 * provideInstance, which pulls the repository, executor and post-execution thread from their
 * providers. It then reaches the proxy method, which calls the module and rejects a null result.
 * Nothing is cached here, so each get() produces a fresh use case, because the module method
 * always calls new.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.forum.ForumGetNotificationCountUseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideForumGetNotificationCountUseCaseFactory implements Factory<ForumGetNotificationCountUseCase> {
  /**
   * Providers are stored instead of resolved values, so dependencies are looked up on every get()
   * and not when the factory is built.
   */
  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The constructor only stores the providers. A null provider is not detected here and only fails
   * on the first get().
   */
  public HomeActivityModule_ProvideForumGetNotificationCountUseCaseFactory(Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ForumGetNotificationCountUseCase get() {  
    return provideInstance(forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Calls get() on the repository, executor and post-execution thread providers in that order. Any
   * scoping those providers apply therefore also decides which instances the use case receives.
   */
  public static ForumGetNotificationCountUseCase provideInstance(Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return proxyProvideForumGetNotificationCountUseCase(forumRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static HomeActivityModule_ProvideForumGetNotificationCountUseCaseFactory create(Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new HomeActivityModule_ProvideForumGetNotificationCountUseCaseFactory(forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets callers that already hold the three values skip the providers. If the module method
   * returns null, checkNotNull throws a NullPointerException with this message instead of passing
   * null on.
   */
  public static ForumGetNotificationCountUseCase proxyProvideForumGetNotificationCountUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {  
    return Preconditions.checkNotNull(HomeActivityModule.provideForumGetNotificationCountUseCase(forumRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
