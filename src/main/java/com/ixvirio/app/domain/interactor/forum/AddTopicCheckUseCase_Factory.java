package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ForumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTopicCheckUseCase_Factory implements Factory<AddTopicCheckUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ForumRepository> forumRepositoryProvider;

  public AddTopicCheckUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ForumRepository> forumRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.forumRepositoryProvider = forumRepositoryProvider;
  }

  @Override
  public AddTopicCheckUseCase get() {
    return new AddTopicCheckUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), forumRepositoryProvider.get());
  }

  public static AddTopicCheckUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ForumRepository> forumRepositoryProvider) {
    return new AddTopicCheckUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, forumRepositoryProvider);
  }

  public static AddTopicCheckUseCase newAddTopicCheckUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ForumRepository forumRepository) {
    return new AddTopicCheckUseCase(threadExecutor, postExecutionThread, forumRepository);
  }
}
