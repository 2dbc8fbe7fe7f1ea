/*
 * Dagger factory for ForumNotificationApi. It keeps one Provider per dependency. Each get() builds
 * a new instance through the @Inject constructor using the context, params processor and error
 * proxy, then sets the Gson and settings-repository fields through BaseApi_MembersInjector. The
 * static create wraps a set of providers in a factory. newForumNotificationApi only calls the
 * constructor.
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

public final class ForumNotificationApi_Factory implements Factory<ForumNotificationApi> {
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  /**
   * This provider and the settings one below feed injected fields rather than constructor
   * arguments.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public ForumNotificationApi_Factory(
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
  public ForumNotificationApi get() {
    // Every call resolves all five providers again. Whether callers share instances therefore
    // depends on how those providers are scoped, not on this factory.
    return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  public static ForumNotificationApi provideInstance(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Field injection must follow construction because the fields are assigned on the finished
    // object. The constructor therefore cannot use mGson or mAppSettingsRepository.
    ForumNotificationApi instance = new ForumNotificationApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static ForumNotificationApi_Factory create(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new ForumNotificationApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Runs no field injection. The caller must set mGson and mAppSettingsRepository, for example
   * through ForumNotificationApi_MembersInjector, before getList or parse use Gson.
   */
  public static ForumNotificationApi newForumNotificationApi(Context context, XeaHttpParamsProcessor paramsProcessor, HttpErrorProcessProxy errorProcessor) {
    return new ForumNotificationApi(context, paramsProcessor, errorProcessor);
  }
}
