/*
 * Creates CouplePhotoUploadApi objects for Dagger using seven held providers: four supply
 * constructor arguments and three supply fields that live on BaseApi. On each get(), every
 * provider is asked once, the object is built, and BaseApi_MembersInjector then writes the three
 * base fields. Field writes need an existing object, which fixes the order of construction first,
 * injection second. create just captures providers for later use. newCouplePhotoUploadApi calls
 * only the constructor and leaves the base fields empty.
 */
package com.ixvirio.app.data.net.image;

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

public final class CouplePhotoUploadApi_Factory implements Factory<CouplePhotoUploadApi> {
  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  /**
   * This provider and the two after it are kept apart from the constructor inputs; provideInstance
   * reads them only once the object exists.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public CouplePhotoUploadApi_Factory(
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
  public CouplePhotoUploadApi get() {
    return provideInstance(contextProvider, urlCreatorProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  public static CouplePhotoUploadApi provideInstance(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // All four constructor values are fetched here, before any field is injected, in the order
    // context, urlCreator, params processor, error proxy.
    CouplePhotoUploadApi instance = new CouplePhotoUploadApi(contextProvider.get(), urlCreatorProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    // These writes follow the constructor, so code running inside the constructor, including
    // setApi, cannot depend on mGson, mAppInfo or mAppSettingsRepository via this factory.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Captures the providers without calling any of them; resolution waits until get() runs.
   */
  public static CouplePhotoUploadApi_Factory create(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new CouplePhotoUploadApi_Factory(contextProvider, urlCreatorProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Constructor-only path: the three BaseApi fields remain unset unless injected afterwards by
   * other means.
   */
  public static CouplePhotoUploadApi newCouplePhotoUploadApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor XeaHttpParamsProcessor, HttpErrorProcessProxy xeaHttpErrorProcessProxy) {
    return new CouplePhotoUploadApi(context, urlCreator, XeaHttpParamsProcessor, xeaHttpErrorProcessProxy);
  }
}
