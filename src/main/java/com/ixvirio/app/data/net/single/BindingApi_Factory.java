/*
 * Supplies BindingApi instances to Dagger. get() builds a fresh instance on every call. It pulls
 * each dependency from its Provider, constructs the object with the four constructor arguments,
 * then sets the three BaseApi fields through BaseApi_MembersInjector. create only wraps the
 * providers into a factory, while newBindingApi constructs an instance without setting those
 * fields.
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

public final class BindingApi_Factory implements Factory<BindingApi> {
  /**
   * There is one Provider per dependency: the first four feed the constructor and the last three
   * feed the inherited fields.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public BindingApi_Factory(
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

  /**
   * Delegates to provideInstance with no caching. Each call therefore yields a new BindingApi and
   * asks all seven providers once.
   */
  @Override
  public BindingApi get() {
    return provideInstance(
        contextProvider,
        urlCreatorProvider,
        xHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mGsonProvider,
        mAppInfoProvider,
        mAppSettingsRepositoryProvider);
  }

  /**
   * Static, so an instance can be built from providers without a factory object.
   */
  public static BindingApi provideInstance(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Construction must come first, because the field setters need an existing instance. As a
    // result, the base-class constructor cannot rely on the three injected fields.
    BindingApi instance =
        new BindingApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get());
    // These are the same three calls that BindingApi_MembersInjector.injectMembers makes.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Takes providers rather than values, so each dependency is looked up only when get() runs.
   */
  public static BindingApi_Factory create(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new BindingApi_Factory(
        contextProvider,
        urlCreatorProvider,
        xHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mGsonProvider,
        mAppInfoProvider,
        mAppSettingsRepositoryProvider);
  }

  /**
   * A plain constructor call: the Gson, AppInfo and settings repository fields stay unset unless a
   * members injector runs afterwards.
   */
  public static BindingApi newBindingApi(
      Context context,
      UrlCreator urlCreator,
      XHttpParamsProcessor xHttpParamsProcessor,
      HttpErrorProcessProxy httpErrorProcessProxy) {
    return new BindingApi(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy);
  }
}
