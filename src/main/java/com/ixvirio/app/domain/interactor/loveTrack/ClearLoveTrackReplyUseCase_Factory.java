package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearLoveTrackReplyUseCase_Factory implements Factory<ClearLoveTrackReplyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<LoveTrackRepository> loveTrackRepositoryProvider;

  public ClearLoveTrackReplyUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LoveTrackRepository> loveTrackRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.loveTrackRepositoryProvider = loveTrackRepositoryProvider;
  }

  @Override
  public ClearLoveTrackReplyUseCase get() {
    return new ClearLoveTrackReplyUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), loveTrackRepositoryProvider.get());
  }

  public static ClearLoveTrackReplyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LoveTrackRepository> loveTrackRepositoryProvider) {
    return new ClearLoveTrackReplyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, loveTrackRepositoryProvider);
  }

  public static ClearLoveTrackReplyUseCase newClearLoveTrackReplyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
    return new ClearLoveTrackReplyUseCase(threadExecutor, postExecutionThread, loveTrackRepository);
  }
}
