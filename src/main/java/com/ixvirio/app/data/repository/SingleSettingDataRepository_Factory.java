/*
 * Builds SingleSettingDataRepository instances for dependency injection by pulling a remote and a
 * local setting store from two providers. create() only wraps the providers. Each get() call then
 * asks both providers for a value and constructs a new repository, passing the remote store first
 * to match the constructor's argument order.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.single.SettingLocalDataStore;
import com.ixvirio.app.data.repository.datasource.single.SettingRemoteDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleSettingDataRepository_Factory implements Factory<SingleSettingDataRepository> {
  private final Provider<SettingRemoteDataStore> settingRemoteDataStoreProvider;
  private final Provider<SettingLocalDataStore> settingLocalDataStoreProvider;

  public SingleSettingDataRepository_Factory(
      Provider<SettingRemoteDataStore> settingRemoteDataStoreProvider,
      Provider<SettingLocalDataStore> settingLocalDataStoreProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later inside get().
    assert settingRemoteDataStoreProvider != null;
    this.settingRemoteDataStoreProvider = settingRemoteDataStoreProvider;
    assert settingLocalDataStoreProvider != null;
    this.settingLocalDataStoreProvider = settingLocalDataStoreProvider;
  }

  @Override
  public SingleSettingDataRepository get() {
    return new SingleSettingDataRepository(
        settingRemoteDataStoreProvider.get(), settingLocalDataStoreProvider.get());
  }

  public static Factory<SingleSettingDataRepository> create(
      Provider<SettingRemoteDataStore> settingRemoteDataStoreProvider,
      Provider<SettingLocalDataStore> settingLocalDataStoreProvider) {
    return new SingleSettingDataRepository_Factory(
        settingRemoteDataStoreProvider, settingLocalDataStoreProvider);
  }
}
