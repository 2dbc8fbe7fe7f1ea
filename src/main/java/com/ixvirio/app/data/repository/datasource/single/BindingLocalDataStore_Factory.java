/*
 * Dagger factory that builds a BindingLocalDataStore from a Gson provider. get() delegates to
 * provideInstance, which asks the provider for a Gson on every call, so each get() yields a new
 * store. create only wraps the provider, and newBindingLocalDataStore bypasses providers entirely.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindingLocalDataStore_Factory implements Factory<BindingLocalDataStore> {
  private final Provider<Gson> gsonProvider;

  public BindingLocalDataStore_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BindingLocalDataStore get() {
    return provideInstance(gsonProvider);
  }

  public static BindingLocalDataStore provideInstance(Provider<Gson> gsonProvider) {
    return new BindingLocalDataStore(gsonProvider.get());
  }

  public static BindingLocalDataStore_Factory create(Provider<Gson> gsonProvider) {
    return new BindingLocalDataStore_Factory(gsonProvider);
  }

  public static BindingLocalDataStore newBindingLocalDataStore(Gson gson) {
    return new BindingLocalDataStore(gson);
  }
}
