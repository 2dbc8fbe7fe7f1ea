package com.ixvirio.app.domain.interactor.theme;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ThemeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckLocalThemeUseCase_Factory implements Factory<CheckLocalThemeUseCase> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CheckLocalThemeUseCase_Factory(
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CheckLocalThemeUseCase get() {
    return new CheckLocalThemeUseCase(themeRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static CheckLocalThemeUseCase_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CheckLocalThemeUseCase_Factory(themeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static CheckLocalThemeUseCase newCheckLocalThemeUseCase(ThemeRepository themeRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new CheckLocalThemeUseCase(themeRepository, threadExecutor, postExecutionThread);
  }
}
