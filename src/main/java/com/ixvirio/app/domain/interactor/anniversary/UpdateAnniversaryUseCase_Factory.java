package com.ixvirio.app.domain.interactor.anniversary;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.AnniversaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAnniversaryUseCase_Factory implements Factory<UpdateAnniversaryUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AnniversaryRepository> anniversaryRepositoryProvider;

  public UpdateAnniversaryUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AnniversaryRepository> anniversaryRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.anniversaryRepositoryProvider = anniversaryRepositoryProvider;
  }

  @Override
  public UpdateAnniversaryUseCase get() {
    return new UpdateAnniversaryUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), anniversaryRepositoryProvider.get());
  }

  public static UpdateAnniversaryUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AnniversaryRepository> anniversaryRepositoryProvider) {
    return new UpdateAnniversaryUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, anniversaryRepositoryProvider);
  }

  public static UpdateAnniversaryUseCase newUpdateAnniversaryUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AnniversaryRepository anniversaryRepository) {
    return new UpdateAnniversaryUseCase(threadExecutor, postExecutionThread, anniversaryRepository);
  }
}
