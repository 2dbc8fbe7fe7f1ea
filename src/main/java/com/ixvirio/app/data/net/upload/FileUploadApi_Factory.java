/*
 * Builds FileUploadApi instances for Dagger. The four constructor arguments come from providers.
 * The Gson, AppInfo and settings-repository fields declared on BaseApi are set afterward through
 * BaseApi_MembersInjector. The get method delegates to the static provideInstance, so code that
 * holds only the providers can build an instance without a factory object, while create just wraps
 * the providers. newFileUploadApi runs the constructor alone and leaves those three fields for the
 * caller to inject.
 */
package com.ixvirio.app.data.net.upload;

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

public final class FileUploadApi_Factory implements Factory<FileUploadApi> {
  /**
   * Providers are stored here, not resolved. Each one is asked for a value only when an instance
   * is built, so every get call reads all seven providers again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public FileUploadApi_Factory(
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
  public FileUploadApi get() {
    // The factory keeps no instance of its own, so each call returns a new object from
    // provideInstance.
    return provideInstance(contextProvider, urlCreatorProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  public static FileUploadApi provideInstance(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // The constructor must run first because the field injections below need an existing object.
    // Until they run, the three BaseApi fields have not been set from these providers.
    FileUploadApi instance = new FileUploadApi(contextProvider.get(), urlCreatorProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    // The instance is returned only after all three field injections, so callers never see it
    // half-filled.
    return instance;
  }

  public static FileUploadApi_Factory create(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new FileUploadApi_Factory(contextProvider, urlCreatorProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Only the constructor runs here. The caller must still set the three BaseApi fields, for
   * example through FileUploadApi_MembersInjector.
   */
  public static FileUploadApi newFileUploadApi(Context context, UrlCreator urlCreator,
      XeaHttpParamsProcessor httpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
    return new FileUploadApi(context, urlCreator, httpParamsProcessor, httpErrorProcessProxy);
  }
}
