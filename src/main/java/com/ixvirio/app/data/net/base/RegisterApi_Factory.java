/*
 * Builds RegisterApi objects for Dagger from seven providers. Four providers feed the constructor,
 * and three (Gson, AppInfo, AppSettingsRepository) are applied afterwards through
 * BaseApi_MembersInjector. get() delegates to the static provideInstance, which asks each provider
 * once per call, so every get() constructs a new RegisterApi. create wraps a set of providers in a
 * factory, while newRegisterApi builds an instance from plain values and injects no fields at all.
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

public final class RegisterApi_Factory implements Factory<RegisterApi> {
  /**
   * Providers are only stored by the constructor and not resolved, so a factory can exist before
   * any of its dependencies are fetched; resolution happens inside provideInstance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  /**
   * This and the next two providers are passed to BaseApi_MembersInjector rather than to the
   * constructor, which is why they are used only after the object exists.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public RegisterApi_Factory(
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
  public RegisterApi get() {
    // Shares one construction path with static callers that hold providers but no factory
    // instance.
    return provideInstance(
        contextProvider,
        urlCreatorProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mGsonProvider,
        mAppInfoProvider,
        mAppSettingsRepositoryProvider);
  }

  public static RegisterApi provideInstance(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // The constructor runs first, so it cannot rely on the Gson, AppInfo or settings values, which
    // stay unset until the three inject calls below have run.
    RegisterApi instance =
        new RegisterApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xeaHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get());
    // If any provider throws here, the exception propagates and the partly injected instance is
    // never returned.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(
        instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static RegisterApi_Factory create(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new RegisterApi_Factory(
        contextProvider,
        urlCreatorProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mGsonProvider,
        mAppInfoProvider,
        mAppSettingsRepositoryProvider);
  }

  /**
   * Returns a RegisterApi with constructor arguments only; the Gson, AppInfo and settings fields
   * are left for the caller to supply, for example through RegisterApi_MembersInjector.
   */
  public static RegisterApi newRegisterApi(
      Context context,
      UrlCreator urlCreator,
      XeaHttpParamsProcessor xeaHttpParamsProcessor,
      HttpErrorProcessProxy httpErrorProcessProxy) {
    return new RegisterApi(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy);
  }
}
