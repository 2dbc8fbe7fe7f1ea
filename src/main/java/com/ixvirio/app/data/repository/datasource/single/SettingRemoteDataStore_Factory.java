/*
 * Dagger factory that makes a fresh SettingRemoteDataStore on every get(), asking the provider for
 * a SettingToggleApi each time. Whether the API instance is shared depends on that provider's
 * scope.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.net.single.SettingToggleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingRemoteDataStore_Factory implements Factory<SettingRemoteDataStore> {
  private final Provider<SettingToggleApi> settingToggleApiProvider;

  public SettingRemoteDataStore_Factory(Provider<SettingToggleApi> settingToggleApiProvider) {  
    assert settingToggleApiProvider != null;
    this.settingToggleApiProvider = settingToggleApiProvider;
  }

  @Override
  public SettingRemoteDataStore get() {  
    return new SettingRemoteDataStore(settingToggleApiProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, returning the result typed as the
   * Factory interface.
   */
  public static Factory<SettingRemoteDataStore> create(Provider<SettingToggleApi> settingToggleApiProvider) {  
    return new SettingRemoteDataStore_Factory(settingToggleApiProvider);
  }
}
