/*
 * Dagger factory for SingleCommonLocalDataSource, which needs only a Gson. get() calls
 * provideInstance, which takes a Gson from the provider and builds a new data source each time.
 * create wraps the provider without resolving it, and newSingleCommonLocalDataSource builds from a
 * Gson already in hand.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleCommonLocalDataSource_Factory implements Factory<SingleCommonLocalDataSource> {
  private final Provider<Gson> mGsonProvider;

  public SingleCommonLocalDataSource_Factory(Provider<Gson> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public SingleCommonLocalDataSource get() {
    return provideInstance(mGsonProvider);
  }

  public static SingleCommonLocalDataSource provideInstance(Provider<Gson> mGsonProvider) {
    return new SingleCommonLocalDataSource(mGsonProvider.get());
  }

  public static SingleCommonLocalDataSource_Factory create(Provider<Gson> mGsonProvider) {
    return new SingleCommonLocalDataSource_Factory(mGsonProvider);
  }

  public static SingleCommonLocalDataSource newSingleCommonLocalDataSource(Gson mGson) {
    return new SingleCommonLocalDataSource(mGson);
  }
}
