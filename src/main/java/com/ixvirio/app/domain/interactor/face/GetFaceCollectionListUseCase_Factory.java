package com.ixvirio.app.domain.interactor.face;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFaceCollectionListUseCase_Factory implements Factory<GetFaceCollectionListUseCase> {
  private final Provider<FaceCollectionRepository> faceCollectionRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFaceCollectionListUseCase_Factory(
      Provider<FaceCollectionRepository> faceCollectionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.faceCollectionRepositoryProvider = faceCollectionRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFaceCollectionListUseCase get() {
    return new GetFaceCollectionListUseCase(faceCollectionRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetFaceCollectionListUseCase_Factory create(
      Provider<FaceCollectionRepository> faceCollectionRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFaceCollectionListUseCase_Factory(faceCollectionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetFaceCollectionListUseCase newGetFaceCollectionListUseCase(FaceCollectionRepository faceCollectionRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetFaceCollectionListUseCase(faceCollectionRepository, threadExecutor, postExecutionThread);
  }
}
