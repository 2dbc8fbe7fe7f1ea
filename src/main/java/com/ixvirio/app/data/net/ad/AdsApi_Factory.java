/*
 * Builds AdsApi instances for injection in two stages. First the constructor receives a Context,
 * an XeaHttpParamsProcessor and an HttpErrorProcessProxy. Then the Gson and AppSettingsRepository
 * members are written through BaseApi_MembersInjector. get forwards the five stored providers to
 * provideInstance, which reads each provider once per call and constructs a new AdsApi every time.
 * newAdsApi runs only the constructor stage.
 */
package com.ixvirio.app.data.net.ad;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsApi_Factory implements Factory<AdsApi> {
  /**
   * The first three providers feed the constructor; mGsonProvider and
   * mAppSettingsRepositoryProvider feed member injection after construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public AdsApi_Factory(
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
  public AdsApi get() {
    return provideInstance(
        contextProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mGsonProvider,
        mAppSettingsRepositoryProvider);
  }

  public static AdsApi provideInstance(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Construction has to come first because both injections below write into an existing
    // instance. Until they run, this method has not supplied the Gson or settings repository.
    AdsApi instance =
        new AdsApi(
            contextProvider.get(),
            xeaHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(
        instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static AdsApi_Factory create(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new AdsApi_Factory(
        contextProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mGsonProvider,
        mAppSettingsRepositoryProvider);
  }

  public static AdsApi newAdsApi(
      Context context,
      XeaHttpParamsProcessor xeaHttpParamsProcessor,
      HttpErrorProcessProxy httpErrorProcessProxy) {
    // Unlike provideInstance, applies no member injection, so the Gson and AppSettingsRepository
    // members are not written by this call.
    return new AdsApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
  }
}
