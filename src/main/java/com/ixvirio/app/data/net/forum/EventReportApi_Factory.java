/*
 * Dagger factory for EventReportApi that first calls the constructor with the context, params
 * processor and error proxy, then sets Gson and the settings repository through the
 * BaseApi_MembersInjector setters. get and the static provideInstance share that assembly, and
 * create only stores the providers. newEventReportApi stops after the constructor, leaving member
 * injection to the caller.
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

public final class EventReportApi_Factory implements Factory<EventReportApi> {
  /**
   * The five providers are read on every get; each call yields a new EventReportApi because
   * provideInstance always uses new.
   */
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public EventReportApi_Factory(Provider<Context> contextProvider,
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
  public EventReportApi get() {
    return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  public static EventReportApi provideInstance(
        Provider<Context> contextProvider,
        Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
        Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
        Provider<Gson> mGsonProvider,
        Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Constructor arguments are resolved first; the member setters need the finished instance, so
    // they must follow this line.
    EventReportApi instance = new EventReportApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static EventReportApi_Factory create(Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new EventReportApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  public static EventReportApi newEventReportApi(Context context,
      XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
    // The returned object still lacks Gson and the settings repository until something such as
    // EventReportApi_MembersInjector sets them.
    return new EventReportApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
  }
}
