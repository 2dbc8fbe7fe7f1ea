/*
 * Builds ForumGroupApi objects for the dependency-injection graph from five providers. Context,
 * XeaHttpParamsProcessor and HttpErrorProcessProxy go into the constructor. Gson and
 * AppSettingsRepository are then set on the new instance through BaseApi_MembersInjector, so an
 * instance is fully set up only after both steps. get() hands the stored providers to the static
 * provideInstance, and create() wraps a set of providers in a new factory. newForumGroupApi runs
 * the constructor alone and leaves the two injected members unset.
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

public final class ForumGroupApi_Factory implements Factory<ForumGroupApi> {
  /**
   * Providers are stored rather than their values, so every value is read at the moment get()
   * builds an instance, not when the factory is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public ForumGroupApi_Factory(Provider<Context> contextProvider,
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
  public ForumGroupApi get() {
    // Delegating to provideInstance keeps instance and static callers on one construction path.
    return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  public static ForumGroupApi provideInstance(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Constructor arguments are resolved first and the two members are set afterwards, so the
    // ForumGroupApi constructor still sees mGson and mAppSettingsRepository unset.
    ForumGroupApi instance = new ForumGroupApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static ForumGroupApi_Factory create(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new ForumGroupApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Only the constructor runs here; a caller using this must still set mGson and
   * mAppSettingsRepository, for example through ForumGroupApi_MembersInjector.
   */
  public static ForumGroupApi newForumGroupApi(Context mContext,
      XeaHttpParamsProcessor mXeaHttpParamsProcessor,
      HttpErrorProcessProxy mHttpErrorProcessProxy) {
    return new ForumGroupApi(mContext, mXeaHttpParamsProcessor, mHttpErrorProcessProxy);
  }
}
