/*
 * Builds HomeStreetApi instances from six providers. Three of them feed the constructor, and three
 * fill fields after construction. get delegates to provideInstance, which constructs the object
 * and then sets mGson and mAppSettingsRepository through BaseApi_MembersInjector, and
 * mUserConfigRepository through HomeStreetApi_MembersInjector. newHomeStreetApi only calls the
 * constructor and leaves those fields unset.
 */
package com.ixvirio.app.data.net.street;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeStreetApi_Factory implements Factory<HomeStreetApi> {
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  /**
   * The constructor only stores the providers; no provider is asked for a value until get or
   * provideInstance runs.
   */
  public HomeStreetApi_Factory(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.xeaHttpParamsProcessorProvider = xeaHttpParamsProcessorProvider;
    this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  @Override
  public HomeStreetApi get() {
    // Every call constructs a new HomeStreetApi and asks all six providers for values again.
    return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider, mUserConfigRepositoryProvider);
  }

  public static HomeStreetApi provideInstance(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    // Field injection can only happen on an existing object, so construction comes first. The
    // instance is not fully set up until the three injector calls below have run, because
    // getHomeStreetEntity relies on mGson and mUserConfigRepository.
    HomeStreetApi instance = new HomeStreetApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    HomeStreetApi_MembersInjector.injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * create only wraps the providers; calling it does not build any HomeStreetApi.
   */
  public static HomeStreetApi_Factory create(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new HomeStreetApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider, mUserConfigRepositoryProvider);
  }

  /**
   * The returned instance has only its constructor arguments. The caller must inject mGson,
   * mAppSettingsRepository and mUserConfigRepository, for example with
   * HomeStreetApi_MembersInjector, before calling getHomeStreetEntity.
   */
  public static HomeStreetApi newHomeStreetApi(Context context,
      XeaHttpParamsProcessor xeaHttpParamsProcessor,
      HttpErrorProcessProxy httpErrorProcessProxy) {
    return new HomeStreetApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
  }
}
