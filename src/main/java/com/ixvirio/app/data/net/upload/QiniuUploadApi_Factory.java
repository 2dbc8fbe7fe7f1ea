/*
 * Builds QiniuUploadApi for Dagger in the same way as FileUploadApi_Factory, with one extra field
 * step. After the three BaseApi fields, it sets the mAppSettingsRepository field that
 * QiniuUploadApi declares itself. The two settings-repository fields are filled by separate
 * provider calls, so they refer to the same object only if the provider returns the same one each
 * time.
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

public final class QiniuUploadApi_Factory implements Factory<QiniuUploadApi> {
  /**
   * Providers are resolved only inside provideInstance, once per built instance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public QiniuUploadApi_Factory(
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
  public QiniuUploadApi get() {
    // The factory holds no instance, so each call builds and injects a new QiniuUploadApi.
    return provideInstance(contextProvider, urlCreatorProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  public static QiniuUploadApi provideInstance(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // The constructor only passes its four arguments to BaseApi, so every injected field below is
    // still unset at this point.
    QiniuUploadApi instance = new QiniuUploadApi(contextProvider.get(), urlCreatorProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    // This sets the subclass's own field, the one handleData reads. Without it that field stays
    // null, and the token expiry calculation would throw a NullPointerException.
    QiniuUploadApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the providers, and nothing is built until get is called.
   */
  public static QiniuUploadApi_Factory create(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new QiniuUploadApi_Factory(contextProvider, urlCreatorProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Runs the constructor only. None of the four injectable fields are set, and the caller must
   * inject them before requesting a token.
   */
  public static QiniuUploadApi newQiniuUploadApi(Context context, UrlCreator urlCreator,
      XeaHttpParamsProcessor httpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
    return new QiniuUploadApi(context, urlCreator, httpParamsProcessor, httpErrorProcessProxy);
  }
}
