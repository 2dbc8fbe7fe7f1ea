package com.ixvirio.app.domain.interactor.anniversary;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.AnniversaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAnniversaryListUseCase_Factory implements Factory<GetAnniversaryListUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AnniversaryRepository> anniversaryRepositoryProvider;

  public GetAnniversaryListUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AnniversaryRepository> anniversaryRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.anniversaryRepositoryProvider = anniversaryRepositoryProvider;
  }

  @Override
  public GetAnniversaryListUseCase get() {
    return new GetAnniversaryListUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), anniversaryRepositoryProvider.get());
  }

  public static GetAnniversaryListUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AnniversaryRepository> anniversaryRepositoryProvider) {
    return new GetAnniversaryListUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, anniversaryRepositoryProvider);
  }

  public static GetAnniversaryListUseCase newGetAnniversaryListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AnniversaryRepository anniversaryRepository) {
    return new GetAnniversaryListUseCase(threadExecutor, postExecutionThread, anniversaryRepository);
  }
}
