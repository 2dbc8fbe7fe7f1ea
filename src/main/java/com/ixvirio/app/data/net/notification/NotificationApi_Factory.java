/*
 * Dagger factory that builds NotificationApi in two steps. Each get() draws a fresh value from
 * every one of the five providers and passes them to the constructor, which hands them to the
 * superclass. The new instance is then given to the members injector, which fills the
 * field-injected dependencies, and only the injected instance is returned. The factory itself
 * keeps no instance between calls.
 */
package com.ixvirio.app.data.net.notification;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationApi_Factory implements Factory<NotificationApi> {
  /**
   * Applied after construction; without it the Gson, app info and repository fields would stay
   * unset.
   */
  private final MembersInjector<NotificationApi> notificationApiMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Handler> handlerProvider;

  public NotificationApi_Factory(
      MembersInjector<NotificationApi> notificationApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    // These asserts only run with JVM assertions enabled; otherwise a null provider is stored and
    // fails later in get().
    assert notificationApiMembersInjector != null;
    this.notificationApiMembersInjector = notificationApiMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert urlCreatorProvider != null;
    this.urlCreatorProvider = urlCreatorProvider;
    assert xeaHttpParamsProcessorProvider != null;
    this.xeaHttpParamsProcessorProvider = xeaHttpParamsProcessorProvider;
    assert httpErrorProcessProxyProvider != null;
    this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public NotificationApi get() {
    // injectMembers fills the fields and returns the same object it was given, so the caller
    // receives a fully injected instance.
    return MembersInjectors.injectMembers(
        notificationApiMembersInjector,
        new NotificationApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xeaHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor, returning the factory typed as
   * Factory<NotificationApi>.
   */
  public static Factory<NotificationApi> create(
      MembersInjector<NotificationApi> notificationApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    return new NotificationApi_Factory(
        notificationApiMembersInjector, contextProvider, urlCreatorProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, handlerProvider);
  }
}
