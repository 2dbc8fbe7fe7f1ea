/*
 * Supplies TaskCompleteApi objects to Dagger. get() forwards the five stored providers to
 * provideInstance(), which builds the object from a Context, an XeaHttpParamsProcessor and an
 * HttpErrorProcessProxy, and then sets its Gson and AppSettingsRepository members through
 * BaseApi_MembersInjector. create() wraps five providers in a factory. newTaskCompleteApi() only
 * runs the constructor. Every get() asks each provider again, so whether dependencies are shared
 * depends entirely on the providers passed in.
 */
package com.ixvirio.app.data.net.street;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskCompleteApi_Factory implements Factory<TaskCompleteApi> {
  /**
   * The first three providers feed constructor arguments; mGsonProvider and
   * mAppSettingsRepositoryProvider feed members that are set after construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public TaskCompleteApi_Factory(Provider<Context> contextProvider,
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

  /**
   * Builds a new TaskCompleteApi on every call; this factory keeps no cached instance.
   */
  @Override
  public TaskCompleteApi get() {
    return provideInstance(contextProvider, xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * The order is fixed: the constructor must run first, because member injection needs an existing
   * object.
   */
  public static TaskCompleteApi provideInstance(Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    TaskCompleteApi instance = new TaskCompleteApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    // These members are set through the BaseApi injector, so the same setters serve every API that
    // shares that base.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static TaskCompleteApi_Factory create(Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new TaskCompleteApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Runs only the constructor, so Gson and AppSettingsRepository are left for the caller to
   * inject, for example with TaskCompleteApi_MembersInjector.
   */
  public static TaskCompleteApi newTaskCompleteApi(Context context,
      XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
    return new TaskCompleteApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
  }
}
