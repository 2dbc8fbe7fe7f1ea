/*
 * Builds VerifyPasswordApi objects for Dagger. get pulls one value from each of five providers,
 * calls the constructor with them, then hands the new object to the members injector so its
 * inherited base fields get set. Each call to get makes a fresh instance, and whether the
 * collaborators are shared depends on what the providers return. create is a static shorthand for
 * the constructor.
 */
package com.ixvirio.app.data.net.redpaket;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyPasswordApi_Factory implements Factory<VerifyPasswordApi> {
  /**
   * Runs after construction and sets the fields declared in the base API class, as
   * VerifyPasswordApi_MembersInjector does.
   */
  private final MembersInjector<VerifyPasswordApi> verifyPasswordApiMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Handler> handlerProvider;

  public VerifyPasswordApi_Factory(
      MembersInjector<VerifyPasswordApi> verifyPasswordApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    // These asserts check only with assertions enabled; without them a null provider is kept and
    // fails later, when get calls it.
    assert verifyPasswordApiMembersInjector != null;
    this.verifyPasswordApiMembersInjector = verifyPasswordApiMembersInjector;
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
  public VerifyPasswordApi get() {
    // Order matters here: constructor arguments are supplied first and field injection comes
    // second. The constructor body, and anything it calls, therefore cannot rely on the injected
    // base fields. MembersInjectors.injectMembers returns the same instance it injected.
    return MembersInjectors.injectMembers(
        verifyPasswordApiMembersInjector,
        new VerifyPasswordApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xeaHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get(),
            handlerProvider.get()));
  }

  public static Factory<VerifyPasswordApi> create(
      MembersInjector<VerifyPasswordApi> verifyPasswordApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    return new VerifyPasswordApi_Factory(
        verifyPasswordApiMembersInjector,
        contextProvider,
        urlCreatorProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        handlerProvider);
  }
}
