/*
 * Creates SettingToggleApi objects for Dagger. get draws one value from each of five providers,
 * passes them to the constructor, then lets the members injector set the base class fields on the
 * new object. Each call to get returns a separate instance. create only wraps the constructor.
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

public final class SettingToggleApi_Factory implements Factory<SettingToggleApi> {
  /**
   * Used right after construction to set the fields SettingToggleApi inherits from its base API
   * class.
   */
  private final MembersInjector<SettingToggleApi> settingToggleApiMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Handler> handlerProvider;

  public SettingToggleApi_Factory(
      MembersInjector<SettingToggleApi> settingToggleApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    // These checks apply only with assertions enabled; a null provider otherwise remains stored
    // until get dereferences it.
    assert settingToggleApiMembersInjector != null;
    this.settingToggleApiMembersInjector = settingToggleApiMembersInjector;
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
  public SettingToggleApi get() {
    // Construction comes first and field injection second, so the constructor cannot depend on the
    // injected base fields. injectMembers returns the same object it filled.
    return MembersInjectors.injectMembers(
        settingToggleApiMembersInjector,
        new SettingToggleApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get(),
            handlerProvider.get()));
  }

  public static Factory<SettingToggleApi> create(
      MembersInjector<SettingToggleApi> settingToggleApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    return new SettingToggleApi_Factory(
        settingToggleApiMembersInjector,
        contextProvider,
        urlCreatorProvider,
        xHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        handlerProvider);
  }
}
