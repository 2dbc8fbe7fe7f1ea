/*
 * Builds HomeAppsApi instances for the Dagger object graph. Each get call pulls fresh values from
 * the five constructor providers and constructs a new HomeAppsApi. It then runs the members
 * injector over the new object, so the fields the constructor does not set are filled before the
 * instance is returned. The static create method is another way to obtain a factory with the same
 * six inputs.
 */
package com.ixvirio.app.data.net.base;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeAppsApi_Factory implements Factory<HomeAppsApi> {
  /**
   * Applied to each new instance after construction, to fill its field-injected members.
   */
  private final MembersInjector<HomeAppsApi> homeAppsApiMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UrlCreator> urlCreatorProvider;
  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;
  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;
  private final Provider<Handler> handlerProvider;

  public HomeAppsApi_Factory(
      MembersInjector<HomeAppsApi> homeAppsApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is not
    // rejected here and first fails inside get.
    assert homeAppsApiMembersInjector != null;
    this.homeAppsApiMembersInjector = homeAppsApiMembersInjector;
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

  /**
   * Nothing is cached: two calls give two separate HomeAppsApi objects, each built from its own
   * round of provider lookups.
   */
  @Override
  public HomeAppsApi get() {
    // The constructor runs first and injection second. Until injectMembers returns,
    // mUserConfigRepository and the other injected fields of the new object are still null.
    return MembersInjectors.injectMembers(
        homeAppsApiMembersInjector,
        new HomeAppsApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xeaHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; it only returns the result typed as Factory.
   */
  public static Factory<HomeAppsApi> create(
      MembersInjector<HomeAppsApi> homeAppsApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    return new HomeAppsApi_Factory(
        homeAppsApiMembersInjector,
        contextProvider,
        urlCreatorProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        handlerProvider);
  }
}
