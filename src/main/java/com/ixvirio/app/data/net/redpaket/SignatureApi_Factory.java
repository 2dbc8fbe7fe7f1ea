/*
 * Dagger factory that builds SignatureApi in two steps. Each get() draws a fresh value from every
 * one of the five providers and passes them to the constructor, which forwards them to the
 * superclass. The new instance is then passed to the members injector, which fills the inherited
 * field-injected dependencies, and the injected instance is returned. The factory keeps no
 * instance between calls.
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

public final class SignatureApi_Factory implements Factory<SignatureApi> {
  /**
   * Applied after construction; without it the Gson field used to decode the signature would stay
   * unset.
   */
  private final MembersInjector<SignatureApi> signatureApiMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Handler> handlerProvider;

  public SignatureApi_Factory(
      MembersInjector<SignatureApi> signatureApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    // These asserts only run with JVM assertions enabled; otherwise a null provider is stored and
    // fails later in get().
    assert signatureApiMembersInjector != null;
    this.signatureApiMembersInjector = signatureApiMembersInjector;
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
  public SignatureApi get() {
    // injectMembers fills the fields and returns the same object, so the caller gets a fully
    // injected instance.
    return MembersInjectors.injectMembers(
        signatureApiMembersInjector,
        new SignatureApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xeaHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor, returning the factory typed as
   * Factory<SignatureApi>.
   */
  public static Factory<SignatureApi> create(
      MembersInjector<SignatureApi> signatureApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    return new SignatureApi_Factory(
        signatureApiMembersInjector, contextProvider, urlCreatorProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, handlerProvider);
  }
}
