package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.LoveTrackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoveTrackNewReplyCountUseCase_Factory implements Factory<GetLoveTrackNewReplyCountUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<LoveTrackRepository> loveTrackRepositoryProvider;

  public GetLoveTrackNewReplyCountUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LoveTrackRepository> loveTrackRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.loveTrackRepositoryProvider = loveTrackRepositoryProvider;
  }

  @Override
  public GetLoveTrackNewReplyCountUseCase get() {
    return new GetLoveTrackNewReplyCountUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), loveTrackRepositoryProvider.get());
  }

  public static GetLoveTrackNewReplyCountUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LoveTrackRepository> loveTrackRepositoryProvider) {
    return new GetLoveTrackNewReplyCountUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, loveTrackRepositoryProvider);
  }

  public static GetLoveTrackNewReplyCountUseCase newGetLoveTrackNewReplyCountUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LoveTrackRepository loveTrackRepository) {
    return new GetLoveTrackNewReplyCountUseCase(threadExecutor, postExecutionThread, loveTrackRepository);
  }
}
