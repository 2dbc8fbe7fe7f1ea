package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.WeatherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWeatherRemoteUseCase_Factory implements Factory<GetWeatherRemoteUseCase> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetWeatherRemoteUseCase_Factory(
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetWeatherRemoteUseCase get() {
    return new GetWeatherRemoteUseCase(weatherRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetWeatherRemoteUseCase_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetWeatherRemoteUseCase_Factory(weatherRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetWeatherRemoteUseCase newGetWeatherRemoteUseCase(WeatherRepository weatherRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetWeatherRemoteUseCase(weatherRepository, threadExecutor, postExecutionThread);
  }
}
