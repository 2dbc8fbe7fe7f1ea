/*
 * Fills the injected fields of an already constructed HomeStreetApi. The Gson and
 * AppSettingsRepository fields of the base class are set through BaseApi_MembersInjector, and
 * mUserConfigRepository is assigned directly. The static injectMUserConfigRepository is also
 * called by HomeStreetApi_Factory, so both construction paths set that field the same way.
 */
package com.ixvirio.app.data.net.street;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeStreetApi_MembersInjector implements MembersInjector<HomeStreetApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public HomeStreetApi_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<HomeStreetApi> create(Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new HomeStreetApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider, mUserConfigRepositoryProvider);
  }

  /**
   * Each call asks the providers for values again and overwrites the fields, so injecting twice
   * replaces the earlier dependencies.
   */
  @Override
  public void injectMembers(HomeStreetApi instance) {
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
  }

  /**
   * This method can assign the protected field directly because it is in the same package as
   * HomeStreetApi.
   */
  public static void injectMUserConfigRepository(HomeStreetApi instance,
      UserConfigRepository mUserConfigRepository) {
    instance.mUserConfigRepository = mUserConfigRepository;
  }
}
