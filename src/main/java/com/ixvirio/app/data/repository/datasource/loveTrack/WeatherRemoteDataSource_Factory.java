/*
 * A Dagger factory for WeatherRemoteDataSource that builds a new instance from a freshly resolved
 * WeatherApi on each get().
 */
package com.ixvirio.app.data.repository.datasource.loveTrack;

import com.ixvirio.app.data.net.loveTrack.WeatherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherRemoteDataSource_Factory implements Factory<WeatherRemoteDataSource> {
  private final Provider<WeatherApi> weatherApiProvider;

  public WeatherRemoteDataSource_Factory(Provider<WeatherApi> weatherApiProvider) {
    this.weatherApiProvider = weatherApiProvider;
  }

  @Override
  public WeatherRemoteDataSource get() {
    return provideInstance(weatherApiProvider);
  }

  public static WeatherRemoteDataSource provideInstance(Provider<WeatherApi> weatherApiProvider) {
    // Resolves the provider on every call, so each source gets whatever instance the WeatherApi
    // binding returns.
    return new WeatherRemoteDataSource(weatherApiProvider.get());
  }

  public static WeatherRemoteDataSource_Factory create(Provider<WeatherApi> weatherApiProvider) {
    return new WeatherRemoteDataSource_Factory(weatherApiProvider);
  }

  public static WeatherRemoteDataSource newWeatherRemoteDataSource(WeatherApi weatherApi) {
    return new WeatherRemoteDataSource(weatherApi);
  }
}
