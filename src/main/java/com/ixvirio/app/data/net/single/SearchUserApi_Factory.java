/*
 * Produces SearchUserApi objects for Dagger. get asks each of five providers for a value,
 * constructs the API with them, and then runs the members injector on the result so the base class
 * fields are filled. A new instance comes back on every get call. create is just a static form of
 * the constructor.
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

public final class SearchUserApi_Factory implements Factory<SearchUserApi> {
  /**
   * Applied after construction to set the fields SearchUserApi inherits from its base API class.
   */
  private final MembersInjector<SearchUserApi> searchUserApiMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Handler> handlerProvider;

  public SearchUserApi_Factory(
      MembersInjector<SearchUserApi> searchUserApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    // Checked only when assertions are enabled; a null provider otherwise stays stored and breaks
    // at the first get.
    assert searchUserApiMembersInjector != null;
    this.searchUserApiMembersInjector = searchUserApiMembersInjector;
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
  public SearchUserApi get() {
    // The constructor runs before field injection, so code in the constructor cannot use the
    // injected base fields yet. injectMembers hands back the same object after injecting it.
    return MembersInjectors.injectMembers(
        searchUserApiMembersInjector,
        new SearchUserApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get(),
            handlerProvider.get()));
  }

  public static Factory<SearchUserApi> create(
      MembersInjector<SearchUserApi> searchUserApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    return new SearchUserApi_Factory(
        searchUserApiMembersInjector,
        contextProvider,
        urlCreatorProvider,
        xHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        handlerProvider);
  }
}
