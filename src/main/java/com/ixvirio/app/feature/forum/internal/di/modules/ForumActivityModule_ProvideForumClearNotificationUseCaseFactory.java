package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UseCase from ForumActivityModule.provideForumClearNotificationUseCase; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumClearNotificationUseCaseFactory implements Factory<UseCase> {
  private final ForumActivityModule module;

  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ForumActivityModule_ProvideForumClearNotificationUseCaseFactory(ForumActivityModule module, Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UseCase get() {
    return provideInstance(module, forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UseCase provideInstance(ForumActivityModule module, Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return proxyProvideForumClearNotificationUseCase(module, forumRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ForumActivityModule_ProvideForumClearNotificationUseCaseFactory create(ForumActivityModule module, Provider<ForumRepository> forumRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ForumActivityModule_ProvideForumClearNotificationUseCaseFactory(module, forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UseCase proxyProvideForumClearNotificationUseCase(ForumActivityModule instance, ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return Preconditions.checkNotNull(
        instance.provideForumClearNotificationUseCase(forumRepository, threadExecutor, postExecutionThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
