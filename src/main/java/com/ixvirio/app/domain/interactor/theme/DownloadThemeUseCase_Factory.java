package com.ixvirio.app.domain.interactor.theme;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ThemeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadThemeUseCase_Factory implements Factory<DownloadThemeUseCase> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DownloadThemeUseCase_Factory(
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DownloadThemeUseCase get() {
    return new DownloadThemeUseCase(themeRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static DownloadThemeUseCase_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DownloadThemeUseCase_Factory(themeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static DownloadThemeUseCase newDownloadThemeUseCase(ThemeRepository themeRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new DownloadThemeUseCase(themeRepository, threadExecutor, postExecutionThread);
  }
}
