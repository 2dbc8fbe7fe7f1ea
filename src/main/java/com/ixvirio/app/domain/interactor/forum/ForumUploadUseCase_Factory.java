package com.ixvirio.app.domain.interactor.forum;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumUploadUseCase_Factory implements Factory<ForumUploadUseCase> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ForumUploadUseCase_Factory(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ForumUploadUseCase get() {
    return new ForumUploadUseCase(imageRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ForumUploadUseCase_Factory create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ForumUploadUseCase_Factory(imageRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ForumUploadUseCase newForumUploadUseCase(ImageRepository imageRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ForumUploadUseCase(imageRepository, threadExecutor, postExecutionThread);
  }
}
