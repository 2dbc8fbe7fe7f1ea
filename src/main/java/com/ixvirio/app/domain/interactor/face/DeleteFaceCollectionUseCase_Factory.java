package com.ixvirio.app.domain.interactor.face;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteFaceCollectionUseCase_Factory implements Factory<DeleteFaceCollectionUseCase> {
  private final Provider<FaceCollectionRepository> faceCollectionRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DeleteFaceCollectionUseCase_Factory(
      Provider<FaceCollectionRepository> faceCollectionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.faceCollectionRepositoryProvider = faceCollectionRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DeleteFaceCollectionUseCase get() {
    return new DeleteFaceCollectionUseCase(faceCollectionRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static DeleteFaceCollectionUseCase_Factory create(
      Provider<FaceCollectionRepository> faceCollectionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeleteFaceCollectionUseCase_Factory(faceCollectionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static DeleteFaceCollectionUseCase newDeleteFaceCollectionUseCase(FaceCollectionRepository faceCollectionRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new DeleteFaceCollectionUseCase(faceCollectionRepository, threadExecutor, postExecutionThread);
  }
}
