/*
 * Supplies SingleFeedbackApi instances to Dagger. Every get() builds a new instance from the first
 * four providers and then sets its Gson, AppInfo and settings repository fields from the other
 * three through BaseApi_MembersInjector. create wraps providers into a factory.
 * newSingleFeedbackApi runs only the constructor.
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

public final class SingleFeedbackApi_Factory implements Factory<SingleFeedbackApi> {
  /**
   * The first four providers back the constructor arguments; the last three back the inherited
   * fields.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  /**
   * Just stores the providers; none of them is called here.
   */
  public SingleFeedbackApi_Factory(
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
   * Goes through provideInstance without caching, so each call returns a distinct
   * SingleFeedbackApi and calls every provider once.
   */
  @Override
  public SingleFeedbackApi get() {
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
   * Static, so an instance can be built straight from providers without a factory object.
   */
  public static SingleFeedbackApi provideInstance(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Construction precedes field injection, so the base constructor cannot depend on the three
    // injected fields.
    SingleFeedbackApi instance =
        new SingleFeedbackApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get());
    // These are the same calls SingleFeedbackApi_MembersInjector.injectMembers performs.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Holds providers rather than values, so each dependency is resolved when get() runs.
   */
  public static SingleFeedbackApi_Factory create(
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new SingleFeedbackApi_Factory(
        contextProvider,
        urlCreatorProvider,
        xHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mGsonProvider,
        mAppInfoProvider,
        mAppSettingsRepositoryProvider);
  }

  /**
   * Constructor only: the Gson, AppInfo and settings repository fields remain unset after this
   * call.
   */
  public static SingleFeedbackApi newSingleFeedbackApi(
      Context context,
      UrlCreator urlCreator,
      XHttpParamsProcessor xHttpParamsProcessor,
      HttpErrorProcessProxy httpErrorProcessProxy) {
    return new SingleFeedbackApi(
        context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy);
  }
}
