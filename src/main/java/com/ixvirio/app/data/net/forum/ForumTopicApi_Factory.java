/*
 * Creates ForumTopicApi instances: the context, params processor and error proxy providers supply
 * the constructor, then Gson and AppSettingsRepository are set on the new object through
 * BaseApi_MembersInjector. Each get() builds a new ForumTopicApi, and the static methods expose
 * the same steps without a factory instance.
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

public final class ForumTopicApi_Factory implements Factory<ForumTopicApi> {
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  /**
   * These two providers serve base-class fields rather than the constructor.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public ForumTopicApi_Factory(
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
  public ForumTopicApi get() {
    // Delegates to the static builder, so the factory and direct static callers build instances
    // the same way.
    return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  public static ForumTopicApi provideInstance(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Field injection happens after construction, which means mGson is still unset while the
    // constructor runs.
    ForumTopicApi instance = new ForumTopicApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Keeps the providers for later and calls none of them yet.
   */
  public static ForumTopicApi_Factory create(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new ForumTopicApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Builds with constructor arguments only. mGson, which the topic calls need, is not assigned
   * here.
   */
  public static ForumTopicApi newForumTopicApi(Context context,
      XeaHttpParamsProcessor xeaHttpParamsProcessor,
      HttpErrorProcessProxy httpErrorProcessProxy) {
    return new ForumTopicApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
  }
}
