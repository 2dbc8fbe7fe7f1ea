/*
 * Dagger factory for WeatherApi that first constructs it with context, params processor and error
 * proxy, then sets the base-class Gson and AppSettingsRepository fields through
 * BaseApi_MembersInjector. Because injection follows construction, those fields are unset while
 * the constructor runs. Every get() delegates to provideInstance, which pulls fresh values from
 * all five providers and returns a new instance, so any reuse depends on the scoping outside this
 * class. create wraps the providers, and newWeatherApi only calls the constructor.
 */
package com.ixvirio.app.data.net.loveTrack;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherApi_Factory implements Factory<WeatherApi> {
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public WeatherApi_Factory(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.xeaHttpParamsProcessorProvider = xeaHttpParamsProcessorProvider;
    this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  @Override
  public WeatherApi get() {
    return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  public static WeatherApi provideInstance(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Field injection needs the finished object, so construction comes first and the two setters
    // follow.
    WeatherApi instance = new WeatherApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static WeatherApi_Factory create(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new WeatherApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * No member injection happens here, so the Gson and settings fields stay unset on the returned
   * instance.
   */
  public static WeatherApi newWeatherApi(Context context,
      XeaHttpParamsProcessor xeaHttpParamsProcessor,
      HttpErrorProcessProxy httpErrorProcessProxy) {
    return new WeatherApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
  }
}
