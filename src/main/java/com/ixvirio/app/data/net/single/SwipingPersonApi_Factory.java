/*
 * Supplies SwipingPersonApi instances to the injection graph. Five providers give the constructor
 * arguments, and a members injector then fills the members the constructor does not take. get()
 * creates a fresh object on every call, so this factory by itself shares nothing between callers.
 * The static create() wires the six collaborators into a new factory.
 */
package com.ixvirio.app.data.net.single;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SwipingPersonApi_Factory implements Factory<SwipingPersonApi> {
  /**
   * Applied to each new instance after construction, to set the members that the constructor does
   * not receive.
   */
  private final MembersInjector<SwipingPersonApi> swipingPersonApiMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * The asserts reject null collaborators only when the JVM runs with assertions enabled.
   * Otherwise a null is stored and only fails with a NullPointerException once get() calls it.
   */
  public SwipingPersonApi_Factory(
      MembersInjector<SwipingPersonApi> swipingPersonApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    assert swipingPersonApiMembersInjector != null;
    this.swipingPersonApiMembersInjector = swipingPersonApiMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert urlCreatorProvider != null;
    this.urlCreatorProvider = urlCreatorProvider;
    assert xHttpParamsProcessorProvider != null;
    this.xHttpParamsProcessorProvider = xHttpParamsProcessorProvider;
    assert httpErrorProcessProxyProvider != null;
    this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SwipingPersonApi get() {
    // Every provider is asked for its value, the object is built, and then members are injected.
    // MembersInjectors.injectMembers returns that same instance, so the caller receives it fully
    // populated.
    return MembersInjectors.injectMembers(
        swipingPersonApiMembersInjector,
        new SwipingPersonApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Only forwards to the constructor and adds no checks beyond the constructor's asserts.
   */
  public static Factory<SwipingPersonApi> create(
      MembersInjector<SwipingPersonApi> swipingPersonApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    return new SwipingPersonApi_Factory(
        swipingPersonApiMembersInjector,
        contextProvider,
        urlCreatorProvider,
        xHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        handlerProvider);
  }
}
