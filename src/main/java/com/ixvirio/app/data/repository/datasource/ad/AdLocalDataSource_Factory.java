/*
 * Dagger factory for AdLocalDataSource. get() takes a Gson from the provider and builds a new
 * instance on every call, while the static helpers create the factory or build an instance from a
 * Gson passed in directly.
 */
package com.ixvirio.app.data.repository.datasource.ad;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdLocalDataSource_Factory implements Factory<AdLocalDataSource> {
  private final Provider<Gson> gsonProvider;

  public AdLocalDataSource_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AdLocalDataSource get() {
    return provideInstance(gsonProvider);
  }

  public static AdLocalDataSource provideInstance(Provider<Gson> gsonProvider) {
    return new AdLocalDataSource(gsonProvider.get());
  }

  public static AdLocalDataSource_Factory create(Provider<Gson> gsonProvider) {
    return new AdLocalDataSource_Factory(gsonProvider);
  }

  public static AdLocalDataSource newAdLocalDataSource(Gson gson) {
    return new AdLocalDataSource(gson);
  }
}
