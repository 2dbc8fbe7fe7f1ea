/*
 * Applies the Gson, AppInfo and AppSettingsRepository values to an UpdateUserInfoApi that already
 * exists, delegating each one to BaseApi_MembersInjector. It covers instances built without
 * UpdateUserInfoApi_Factory, such as ones from newUpdateUserInfoApi.
 */
package com.ixvirio.app.data.net.base;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateUserInfoApi_MembersInjector implements MembersInjector<UpdateUserInfoApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public UpdateUserInfoApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppInfoProvider = mAppInfoProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers are not tied to this concrete class.
   */
  public static MembersInjector<UpdateUserInfoApi> create(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new UpdateUserInfoApi_MembersInjector(
        mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Every call resolves each provider again, in the same order the factory uses: Gson, then
   * AppInfo, then the settings repository.
   */
  @Override
  public void injectMembers(UpdateUserInfoApi instance) {
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(
        instance, mAppSettingsRepositoryProvider.get());
  }
}
