/*
 * Supplies ForumHasNewFollowUserUseCase instances by delegating to
 * HomeActivityModule.provideForumHasNewFollowUserUseCase. A call to get() passes through
 * provideInstance, which draws the repository, executor and post-execution thread from their
 * providers. It then reaches the proxy method, which invokes the module and refuses a null result.
 * The factory keeps no instance of its own, so each get() yields a newly constructed use case.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.forum.ForumHasNewFollowUserUseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideForumHasNewFollowUserUseCaseFactory implements Factory<ForumHasNewFollowUserUseCase> {
  /**
   * Providers rather than values are kept, so every dependency is resolved at each get() and not
   * when the factory is created.
   */
  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The constructor only records the three providers. A null provider would surface only when
   * get() first dereferences it.
   */
  public HomeActivityModule_ProvideForumHasNewFollowUserUseCaseFactory(Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ForumHasNewFollowUserUseCase get() {  
    return provideInstance(forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The three provider lookups run in the order repository, executor, post-execution thread, and
   * their results go straight to the proxy.
   */
  public static ForumHasNewFollowUserUseCase provideInstance(Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return proxyProvideForumHasNewFollowUserUseCase(forumRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static creation method that does the same as calling the constructor.
   */
  public static HomeActivityModule_ProvideForumHasNewFollowUserUseCaseFactory create(Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new HomeActivityModule_ProvideForumHasNewFollowUserUseCaseFactory(forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Callers that already hold the resolved values can use this method directly. checkNotNull turns
   * a null from the module into a NullPointerException carrying this message.
   */
  public static ForumHasNewFollowUserUseCase proxyProvideForumHasNewFollowUserUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {  
    return Preconditions.checkNotNull(HomeActivityModule.provideForumHasNewFollowUserUseCase(forumRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
