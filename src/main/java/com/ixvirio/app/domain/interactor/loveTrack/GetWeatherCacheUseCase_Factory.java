package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.WeatherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWeatherCacheUseCase_Factory implements Factory<GetWeatherCacheUseCase> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetWeatherCacheUseCase_Factory(
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetWeatherCacheUseCase get() {
    return new GetWeatherCacheUseCase(weatherRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetWeatherCacheUseCase_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetWeatherCacheUseCase_Factory(weatherRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetWeatherCacheUseCase newGetWeatherCacheUseCase(WeatherRepository weatherRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetWeatherCacheUseCase(weatherRepository, threadExecutor, postExecutionThread);
  }
}
