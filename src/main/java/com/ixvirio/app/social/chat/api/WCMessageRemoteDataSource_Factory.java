/*
 * Dagger Factory that creates WCMessageRemoteDataSource from a Provider of MessageApi. get() and
 * provideInstance ask the provider for a MessageApi each time they build an instance,
 * newWCMessageRemoteDataSource takes one directly, and create only wraps the provider without
 * building anything.
 */
package com.ixvirio.app.social.chat.api;

import com.ixvirio.app.data.net.nchat.MessageApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WCMessageRemoteDataSource_Factory
    implements Factory<WCMessageRemoteDataSource> {
  /**
   * Held as a Provider so the MessageApi is resolved only when get() builds an instance, not when
   * the factory is created.
   */
  private final Provider<MessageApi> messageApiProvider;

  public WCMessageRemoteDataSource_Factory(Provider<MessageApi> messageApiProvider) {
    this.messageApiProvider = messageApiProvider;
  }

  @Override
  public WCMessageRemoteDataSource get() {
    return provideInstance(messageApiProvider);
  }

  public static WCMessageRemoteDataSource provideInstance(
      Provider<MessageApi> messageApiProvider) {
    return new WCMessageRemoteDataSource(messageApiProvider.get());
  }

  public static WCMessageRemoteDataSource_Factory create(
      Provider<MessageApi> messageApiProvider) {
    return new WCMessageRemoteDataSource_Factory(messageApiProvider);
  }

  public static WCMessageRemoteDataSource newWCMessageRemoteDataSource(MessageApi messageApi) {
    return new WCMessageRemoteDataSource(messageApi);
  }
}
