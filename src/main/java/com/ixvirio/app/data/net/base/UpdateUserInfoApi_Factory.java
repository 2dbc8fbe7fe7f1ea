/*
 * Creates UpdateUserInfoApi objects for Dagger. Four providers supply the constructor arguments,
 * and Gson, AppInfo and AppSettingsRepository are set afterwards through BaseApi_MembersInjector.
 * get() forwards to the static provideInstance, which resolves each provider once and returns a
 * new instance on every call. create bundles providers into a factory, and newUpdateUserInfoApi
 * builds an instance from plain values with no field injection.
 */
package com.ixvirio.app.data.net.base;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserInfoApi_Factory implements Factory<UpdateUserInfoApi> {
  /**
   * The constructor only stores these providers; they are resolved inside provideInstance at the
   * time an instance is requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  /**
   * This and the next two providers are not constructor arguments; their values are applied
   * through BaseApi_MembersInjector once the object exists.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public UpdateUserInfoApi_Factory(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.urlCreatorProvider = urlCreatorProvider;
    this.xeaHttpParamsProcessorProvider = xeaHttpParamsProcessorProvider;
    this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
    this.mGsonProvider = mGsonProvider;
    this.mAppInfoProvider = mAppInfoProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  @Override
  public UpdateUserInfoApi get() {
    // Uses the same static path that callers holding only providers can invoke directly.
    return provideInstance(
        contextProvider,
        urlCreatorProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mGsonProvider,
        mAppInfoProvider,
        mAppSettingsRepositoryProvider);
  }

  public static UpdateUserInfoApi provideInstance(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Construction precedes injection, so the UpdateUserInfoApi constructor cannot use mGson or
    // the other injected values; updateUserInfo relies on mGson, so it must only run on a fully
    // injected instance.
    UpdateUserInfoApi instance =
        new UpdateUserInfoApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xeaHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get());
    // A provider that throws here stops provideInstance, and the half-injected instance is
    // discarded rather than returned.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(
        instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static UpdateUserInfoApi_Factory create(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new UpdateUserInfoApi_Factory(
        contextProvider,
        urlCreatorProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mGsonProvider,
        mAppInfoProvider,
        mAppSettingsRepositoryProvider);
  }

  /**
   * Builds an instance from constructor values only; the caller must supply Gson, AppInfo and
   * settings separately, for example with UpdateUserInfoApi_MembersInjector, before handleData can
   * use mGson.
   */
  public static UpdateUserInfoApi newUpdateUserInfoApi(
      Context context,
      UrlCreator urlCreator,
      XeaHttpParamsProcessor xeaHttpParamsProcessor,
      HttpErrorProcessProxy httpErrorProcessProxy) {
    return new UpdateUserInfoApi(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy);
  }
}
