/*
 * A Dagger factory for WeatherDataRepository that builds a new repository on every get(). Each
 * call resolves one WeatherLocalDataSource and one WeatherRemoteDataSource from its providers.
 * create wraps a pair of providers in a factory, and newWeatherDataRepository builds the
 * repository from instances the caller already holds.
 */
package com.ixvirio.app.data.repository.datasource.loveTrack;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherDataRepository_Factory implements Factory<WeatherDataRepository> {
  private final Provider<WeatherLocalDataSource> localWeatherDataSourceProvider;

  private final Provider<WeatherRemoteDataSource> remoteWeatherDataSourceProvider;

  public WeatherDataRepository_Factory(
      Provider<WeatherLocalDataSource> localWeatherDataSourceProvider,
      Provider<WeatherRemoteDataSource> remoteWeatherDataSourceProvider) {
    this.localWeatherDataSourceProvider = localWeatherDataSourceProvider;
    this.remoteWeatherDataSourceProvider = remoteWeatherDataSourceProvider;
  }

  @Override
  public WeatherDataRepository get() {
    return provideInstance(localWeatherDataSourceProvider, remoteWeatherDataSourceProvider);
  }

  public static WeatherDataRepository provideInstance(
      Provider<WeatherLocalDataSource> localWeatherDataSourceProvider,
      Provider<WeatherRemoteDataSource> remoteWeatherDataSourceProvider) {
    // Providers are resolved in constructor order, local then remote, matching the parameter order
    // of WeatherDataRepository.
    return new WeatherDataRepository(localWeatherDataSourceProvider.get(), remoteWeatherDataSourceProvider.get());
  }

  public static WeatherDataRepository_Factory create(
      Provider<WeatherLocalDataSource> localWeatherDataSourceProvider,
      Provider<WeatherRemoteDataSource> remoteWeatherDataSourceProvider) {
    return new WeatherDataRepository_Factory(localWeatherDataSourceProvider, remoteWeatherDataSourceProvider);
  }

  public static WeatherDataRepository newWeatherDataRepository(
      WeatherLocalDataSource localWeatherDataSource, WeatherRemoteDataSource remoteWeatherDataSource) {
    // Skips the providers entirely, so the caller is responsible for supplying both sources.
    return new WeatherDataRepository(localWeatherDataSource, remoteWeatherDataSource);
  }
}
