/*
 * Supplies RedPacketDataFactory instances to Dagger. get() draws one value from each of five
 * providers and passes them to the constructor in parameter order. It then hands the new object to
 * the members injector, so the three API fields are set before the object is returned. The
 * injector and providers are fixed at construction, and create is a static shortcut to the
 * constructor.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RedPacketDataFactory_Factory implements Factory<RedPacketDataFactory> {
  /**
   * Applied in get() after the constructor, so callers never see a factory whose API fields are
   * still unset.
   */
  private final MembersInjector<RedPacketDataFactory> redPacketDataFactoryMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Handler> handlerProvider;

  public RedPacketDataFactory_Factory(
      MembersInjector<RedPacketDataFactory> redPacketDataFactoryMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    // These checks run only when Java assertions are enabled; without them, a null provider shows
    // up as a NullPointerException on the first get() instead.
    assert redPacketDataFactoryMembersInjector != null;
    this.redPacketDataFactoryMembersInjector = redPacketDataFactoryMembersInjector;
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
   * Every call asks each provider again, so whether two returned factories share collaborators
   * depends on how those providers are scoped.
   */
  @Override
  public RedPacketDataFactory get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance, which lets construction and field injection happen in one expression.
    return MembersInjectors.injectMembers(
        redPacketDataFactoryMembersInjector,
        new RedPacketDataFactory(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xeaHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Same as calling the constructor, but the result is typed as the Factory interface.
   */
  public static Factory<RedPacketDataFactory> create(
      MembersInjector<RedPacketDataFactory> redPacketDataFactoryMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    return new RedPacketDataFactory_Factory(
        redPacketDataFactoryMembersInjector,
        contextProvider,
        urlCreatorProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        handlerProvider);
  }
}
