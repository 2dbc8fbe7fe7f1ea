package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.forum.ForumFollowUserUseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumFollowUserUseCase from ForumActivityModule.provideForumFollowUserUseCase; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumFollowUserUseCaseFactory implements Factory<ForumFollowUserUseCase> {
  private final ForumActivityModule module;

  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ForumActivityModule_ProvideForumFollowUserUseCaseFactory(ForumActivityModule module, Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ForumFollowUserUseCase get() {
    return provideInstance(module, forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ForumFollowUserUseCase provideInstance(ForumActivityModule module, Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideForumFollowUserUseCase(module, forumRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ForumActivityModule_ProvideForumFollowUserUseCaseFactory create(ForumActivityModule module, Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ForumActivityModule_ProvideForumFollowUserUseCaseFactory(module, forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ForumFollowUserUseCase proxyProvideForumFollowUserUseCase(ForumActivityModule instance, ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return Preconditions.checkNotNull(
        instance.provideForumFollowUserUseCase(forumRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
