package com.ixvirio.app.domain.interactor;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPrivacyImageUseCase_Factory implements Factory<UploadPrivacyImageUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  public UploadPrivacyImageUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public UploadPrivacyImageUseCase get() {
    return new UploadPrivacyImageUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), imageRepositoryProvider.get());
  }

  public static UploadPrivacyImageUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    return new UploadPrivacyImageUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, imageRepositoryProvider);
  }

  public static UploadPrivacyImageUseCase newUploadPrivacyImageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ImageRepository imageRepository) {
    return new UploadPrivacyImageUseCase(threadExecutor, postExecutionThread, imageRepository);
  }
}
