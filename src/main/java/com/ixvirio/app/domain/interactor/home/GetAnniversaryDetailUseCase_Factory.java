package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.AnniversaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAnniversaryDetailUseCase_Factory implements Factory<GetAnniversaryDetailUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AnniversaryRepository> anniversaryRepositoryProvider;

  public GetAnniversaryDetailUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AnniversaryRepository> anniversaryRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.anniversaryRepositoryProvider = anniversaryRepositoryProvider;
  }

  @Override
  public GetAnniversaryDetailUseCase get() {
    return new GetAnniversaryDetailUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), anniversaryRepositoryProvider.get());
  }

  public static GetAnniversaryDetailUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AnniversaryRepository> anniversaryRepositoryProvider) {
    return new GetAnniversaryDetailUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, anniversaryRepositoryProvider);
  }

  public static GetAnniversaryDetailUseCase newGetAnniversaryDetailUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AnniversaryRepository anniversaryRepository) {
    return new GetAnniversaryDetailUseCase(threadExecutor, postExecutionThread, anniversaryRepository);
  }
}
