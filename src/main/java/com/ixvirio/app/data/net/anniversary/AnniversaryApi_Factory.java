/*
 * Dagger factory that builds AnniversaryApi. get() delegates to provideInstance, which first calls
 * the three-argument constructor with values drawn from the context, params-processor and
 * error-proxy providers. It then sets the inherited Gson and AppSettingsRepository fields through
 * BaseApi_MembersInjector, so a returned instance has both constructor and field dependencies
 * filled. The five providers are stored once at construction and read on every get().
 */
package com.ixvirio.app.data.net.anniversary;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnniversaryApi_Factory implements Factory<AnniversaryApi> {
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public AnniversaryApi_Factory(Provider<Context> contextProvider,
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

  /**
   * Builds a new instance on each call and asks all five providers again, unless the providers
   * themselves cache.
   */
  @Override
  public AnniversaryApi get() {
    return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  public static AnniversaryApi provideInstance(Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // The constructor must run before the field injections below, since they need an existing
    // instance to write into.
    AnniversaryApi instance = new AnniversaryApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static AnniversaryApi_Factory create(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new AnniversaryApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Builds the object from ready values but skips the Gson and settings injection that
   * provideInstance performs, so the caller must apply those fields separately, for example with
   * AnniversaryApi_MembersInjector.
   */
  public static AnniversaryApi newAnniversaryApi(Context context,
      XeaHttpParamsProcessor xeaHttpParamsProcessor,
      HttpErrorProcessProxy httpErrorProcessProxy) {
    return new AnniversaryApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
  }
}
