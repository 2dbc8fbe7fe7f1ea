/*
 * Builds ForumIndexListApi objects from five providers. Context, XeaHttpParamsProcessor and
 * HttpErrorProcessProxy go into the constructor. Gson and AppSettingsRepository are then set
 * through BaseApi_MembersInjector. Because ForumIndexListApi parses responses with mGson, an
 * instance from provideInstance has it set before any request runs. newForumIndexListApi skips
 * that member step.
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

public final class ForumIndexListApi_Factory implements Factory<ForumIndexListApi> {
  /**
   * Providers are kept instead of values, so each value is obtained only when get() builds a new
   * instance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public ForumIndexListApi_Factory(Provider<Context> contextProvider,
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
  public ForumIndexListApi get() {
    // get() forwards to the static provideInstance, so injection through the factory and direct
    // static calls build objects the same way.
    return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  public static ForumIndexListApi provideInstance(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Member injection follows construction, so the ForumIndexListApi constructor runs with mGson
    // and mAppSettingsRepository still unset.
    ForumIndexListApi instance = new ForumIndexListApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static ForumIndexListApi_Factory create(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new ForumIndexListApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  public static ForumIndexListApi newForumIndexListApi(Context mContext,
      XeaHttpParamsProcessor mXeaHttpParamsProcessor,
      HttpErrorProcessProxy mHttpErrorProcessProxy) {
    // This leaves mGson unset, so getIndexList would fail when parsing a response until a caller
    // sets it, for example through BaseApi_MembersInjector.
    return new ForumIndexListApi(mContext, mXeaHttpParamsProcessor, mHttpErrorProcessProxy);
  }
}
