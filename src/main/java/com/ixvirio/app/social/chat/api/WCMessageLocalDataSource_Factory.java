/*
 * Dagger Factory that builds WCMessageLocalDataSource from a DatabaseFactory. get() and
 * provideInstance build a new instance on each call; newWCMessageLocalDataSource skips the
 * provider when a DatabaseFactory is already at hand.
 */
package com.ixvirio.app.social.chat.api;

import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WCMessageLocalDataSource_Factory implements Factory<WCMessageLocalDataSource> {
  private final Provider<DatabaseFactory> factoryProvider;

  public WCMessageLocalDataSource_Factory(Provider<DatabaseFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public WCMessageLocalDataSource get() {
    return provideInstance(factoryProvider);
  }

  /**
   * factoryProvider.get() is called once per instance built, so each instance receives whatever
   * DatabaseFactory the provider returns at that moment.
   */
  public static WCMessageLocalDataSource provideInstance(Provider<DatabaseFactory> factoryProvider) {
    return new WCMessageLocalDataSource(factoryProvider.get());
  }

  public static WCMessageLocalDataSource_Factory create(Provider<DatabaseFactory> factoryProvider) {
    return new WCMessageLocalDataSource_Factory(factoryProvider);
  }

  public static WCMessageLocalDataSource newWCMessageLocalDataSource(DatabaseFactory factory) {
    return new WCMessageLocalDataSource(factory);
  }
}
