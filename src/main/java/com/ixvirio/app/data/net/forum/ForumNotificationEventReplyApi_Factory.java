/*
 * Dagger factory that builds ForumNotificationEventReplyApi. On each get() it takes the context,
 * params processor and error proxy from their providers for the constructor, then injects the Gson
 * and settings-repository fields through BaseApi_MembersInjector before returning the instance.
 * The static create packages a set of providers into a factory. newForumNotificationEventReplyApi
 * constructs without any field injection.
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

public final class ForumNotificationEventReplyApi_Factory
    implements Factory<ForumNotificationEventReplyApi> {
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  /**
   * The Gson provider and the settings provider are never passed to the constructor. They are used
   * only for field injection after construction.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public ForumNotificationEventReplyApi_Factory(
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
  public ForumNotificationEventReplyApi get() {
    // Every call goes back through provideInstance and pulls all providers again. Instances are
    // shared only if the providers themselves are scoped that way.
    return provideInstance(
        contextProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mGsonProvider,
        mAppSettingsRepositoryProvider);
  }

  public static ForumNotificationEventReplyApi provideInstance(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // The fields can only be set once this object exists, so nothing in the constructor can depend
    // on mGson or mAppSettingsRepository.
    ForumNotificationEventReplyApi instance =
        new ForumNotificationEventReplyApi(
            contextProvider.get(),
            xeaHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(
        instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static ForumNotificationEventReplyApi_Factory create(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new ForumNotificationEventReplyApi_Factory(
        contextProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        mGsonProvider,
        mAppSettingsRepositoryProvider);
  }

  /**
   * Skips field injection. mGson must be injected separately, for example through
   * ForumNotificationEventReplyApi_MembersInjector, before getReply parses a successful response.
   */
  public static ForumNotificationEventReplyApi newForumNotificationEventReplyApi(
      Context context,
      XeaHttpParamsProcessor paramsProcessor,
      HttpErrorProcessProxy errorProcessor) {
    return new ForumNotificationEventReplyApi(context, paramsProcessor, errorProcessor);
  }
}
