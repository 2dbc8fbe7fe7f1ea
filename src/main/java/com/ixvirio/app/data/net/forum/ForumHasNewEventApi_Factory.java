/*
 * Builds ForumHasNewEventApi objects from five providers. Context, XeaHttpParamsProcessor and
 * HttpErrorProcessProxy are passed to the constructor. Gson and AppSettingsRepository are set
 * afterwards through BaseApi_MembersInjector, so the instance is complete only after both steps.
 * get() forwards to the static provideInstance, and create() wraps a set of providers in a new
 * factory. newForumHasNewEventApi runs only the constructor and leaves the two members unset.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumHasNewEventApi_Factory implements Factory<ForumHasNewEventApi> {
  /**
   * Each provider is held and queried only when an instance is built, so its value is taken at
   * get() time rather than at factory construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public ForumHasNewEventApi_Factory(Provider<Context> contextProvider,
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
  public ForumHasNewEventApi get() {
    // The instance method and the static path share provideInstance, so both construct objects
    // identically.
    return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  public static ForumHasNewEventApi provideInstance(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // The constructor runs before the member setters, so during construction ForumHasNewEventApi
    // cannot yet rely on mGson or mAppSettingsRepository.
    ForumHasNewEventApi instance = new ForumHasNewEventApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static ForumHasNewEventApi_Factory create(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new ForumHasNewEventApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * A caller using this bare constructor path must set Gson and AppSettingsRepository itself, for
   * example with ForumHasNewEventApi_MembersInjector.
   */
  public static ForumHasNewEventApi newForumHasNewEventApi(Context mContext,
      XeaHttpParamsProcessor mXeaHttpParamsProcessor,
      HttpErrorProcessProxy mHttpErrorProcessProxy) {
    return new ForumHasNewEventApi(mContext, mXeaHttpParamsProcessor, mHttpErrorProcessProxy);
  }
}
