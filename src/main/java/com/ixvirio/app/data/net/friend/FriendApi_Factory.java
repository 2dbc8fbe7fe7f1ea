/*
 * Builds FriendApi instances for the Dagger object graph. Each get call reads the five constructor
 * providers, constructs a new FriendApi, and runs the members injector over it before returning
 * it. The injected fields the constructor does not set are therefore filled by the time a caller
 * receives the object. The static create method returns a factory built from the same six inputs.
 */
package com.ixvirio.app.data.net.friend;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendApi_Factory implements Factory<FriendApi> {
  /**
   * Applied to each new FriendApi after construction, to fill its field-injected members.
   */
  private final MembersInjector<FriendApi> friendApiMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UrlCreator> urlCreatorProvider;
  private final Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;
  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;
  private final Provider<Handler> handlerProvider;

  public FriendApi_Factory(
      MembersInjector<FriendApi> friendApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    // These asserts run only with Java assertions enabled. Otherwise a null provider passes and
    // first fails when get dereferences it.
    assert friendApiMembersInjector != null;
    this.friendApiMembersInjector = friendApiMembersInjector;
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

  /**
   * No caching: each call returns a separate FriendApi with its own provider lookups.
   */
  @Override
  public FriendApi get() {
    // Construction comes first and injection second, so the object's injected fields are unset
    // until injectMembers returns.
    return MembersInjectors.injectMembers(
        friendApiMembersInjector,
        new FriendApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get(),
            handlerProvider.get()));
  }

  public static Factory<FriendApi> create(
      MembersInjector<FriendApi> friendApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    return new FriendApi_Factory(
        friendApiMembersInjector,
        contextProvider,
        urlCreatorProvider,
        xHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        handlerProvider);
  }
}
