/*
 * Factory that builds a new AccountApi on every get call. It pulls the five constructor values
 * from their Providers and constructs the instance. It then passes the instance through the
 * MembersInjector so the remaining fields are set before it is returned. The static create method
 * wraps the six arguments in a new factory.
 */
package com.ixvirio.app.data.net.account;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountApi_Factory implements Factory<AccountApi> {
  private final MembersInjector<AccountApi> accountApiMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UrlCreator> urlCreatorProvider;
  private final Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;
  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;
  private final Provider<Handler> handlerProvider;

  public AccountApi_Factory(
      MembersInjector<AccountApi> accountApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    // These asserts take effect only when Java assertions are enabled; otherwise a null argument
    // is stored as is and surfaces only when get uses it.
    assert accountApiMembersInjector != null;
    this.accountApiMembersInjector = accountApiMembersInjector;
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
  public AccountApi get() {
    // Construction comes first and field injection second. Returning the bare instance would leave
    // mGson, mAppInfo and mAppSettingsRepository unset, and imageInfoToMap depends on mGson.
    return MembersInjectors.injectMembers(
        accountApiMembersInjector,
        new AccountApi(
            contextProvider.get(),
            urlCreatorProvider.get(),
            xHttpParamsProcessorProvider.get(),
            httpErrorProcessProxyProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Static creator taking the same six arguments as the constructor. It adds no caching, so each
   * get on the result still builds a new AccountApi.
   */
  public static Factory<AccountApi> create(
      MembersInjector<AccountApi> accountApiMembersInjector,
      Provider<Context> contextProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Handler> handlerProvider) {
    return new AccountApi_Factory(
        accountApiMembersInjector,
        contextProvider,
        urlCreatorProvider,
        xHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        handlerProvider);
  }
}
