/*
 * Dagger factory that makes a new SettingLocalDataStore on each get() call, asking the injected
 * provider for a Gson every time.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingLocalDataStore_Factory implements Factory<SettingLocalDataStore> {
  private final Provider<Gson> gsonProvider;

  public SettingLocalDataStore_Factory(Provider<Gson> gsonProvider) {  
    // This null check runs only when JVM assertions are enabled. With them off, a null provider
    // fails later, at get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingLocalDataStore get() {  
    return new SettingLocalDataStore(gsonProvider.get());
  }

  public static Factory<SettingLocalDataStore> create(Provider<Gson> gsonProvider) {  
    return new SettingLocalDataStore_Factory(gsonProvider);
  }
}
