package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumReplyUseCase_Factory implements Factory<ForumReplyUseCase> {
  private final Provider<ForumRepository> forumRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ForumReplyUseCase_Factory(
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ForumReplyUseCase get() {
    return new ForumReplyUseCase(forumRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ForumReplyUseCase_Factory create(
      Provider<ForumRepository> forumRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ForumReplyUseCase_Factory(forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ForumReplyUseCase newForumReplyUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ForumReplyUseCase(forumRepository, threadExecutor, postExecutionThread);
  }
}
