/*
 * Dagger factory for ForumReplyKolApi. It builds the instance with its three constructor
 * dependencies, then writes Gson and the settings repository into it through
 * BaseApi_MembersInjector. Nothing is cached, so every get() call resolves all providers again and
 * returns a new instance.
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

public final class ForumReplyKolApi_Factory implements Factory<ForumReplyKolApi> {
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  /**
   * These two providers are used only for field injection, after the constructor.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public ForumReplyKolApi_Factory(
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
  public ForumReplyKolApi get() {
    // Forwards to the static builder with the stored providers.
    return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  public static ForumReplyKolApi provideInstance(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Construction comes first; the injections below need the finished object.
    ForumReplyKolApi instance = new ForumReplyKolApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    // Gson and the settings repository are set only after the constructor has finished.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static ForumReplyKolApi_Factory create(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Captures the providers only; none is resolved here.
    return new ForumReplyKolApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  public static ForumReplyKolApi newForumReplyKolApi(
      Context context, XeaHttpParamsProcessor paramsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
    // Skips field injection, so the caller must supply Gson and the settings repository, for
    // example through ForumReplyKolApi_MembersInjector.
    return new ForumReplyKolApi(context, paramsProcessor, httpErrorProcessProxy);
  }
}
