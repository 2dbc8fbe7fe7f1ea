/*
 * Dagger factory that builds SingleHasNewNoticeApi in two steps. First it calls the four-argument
 * @Inject constructor, then it fills the three base-class fields (Gson, AppInfo,
 * AppSettingsRepository) through BaseApi_MembersInjector. Because those fields are set only after
 * the constructor returns, the constructor must not rely on them. Every get() call reads each
 * provider again and creates a new instance.
 */
package com.ixvirio.app.data.net.single;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleHasNewNoticeApi_Factory implements Factory<SingleHasNewNoticeApi> {
  /**
   * The first four providers feed the constructor; the last three feed field injection after
   * construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public SingleHasNewNoticeApi_Factory(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.urlCreatorProvider = urlCreatorProvider;
    this.xHttpParamsProcessorProvider = xHttpParamsProcessorProvider;
    this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
    this.mGsonProvider = mGsonProvider;
    this.mAppInfoProvider = mAppInfoProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  @Override
  public SingleHasNewNoticeApi get() {
    // Delegates to the static provideInstance, so building through the factory and building
    // directly give the same two-step result.
    return provideInstance(
        contextProvider,
        urlCreatorProvider,
        xHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mGsonProvider,
        mAppInfoProvider,
        mAppSettingsRepositoryProvider);
  }

  public static SingleHasNewNoticeApi provideInstance(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Each provider is read here once per call, and the instance is not cached; any singleton
    // behaviour has to come from the providers themselves.
    SingleHasNewNoticeApi instance =
        newSingleHasNewNoticeApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get());
    // Field injection runs after construction and in this fixed order. An instance made with
    // newSingleHasNewNoticeApi alone has these three fields unset until they are injected.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no provider is read until get() is called.
   */
  public static SingleHasNewNoticeApi_Factory create(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new SingleHasNewNoticeApi_Factory(
        contextProvider,
        urlCreatorProvider,
        xHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mGsonProvider,
        mAppInfoProvider,
        mAppSettingsRepositoryProvider);
  }

  /**
   * Plain construction with no field injection; callers using it must inject the base-class fields
   * themselves, as provideInstance does.
   */
  public static SingleHasNewNoticeApi newSingleHasNewNoticeApi(
      Context context,
      UrlCreator urlCreator,
      XHttpParamsProcessor xHttpParamsProcessor,
      HttpErrorProcessProxy httpErrorProcessProxy) {
    return new SingleHasNewNoticeApi(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy);
  }
}
