/*
 * Fills the field-injected members of an already constructed HomeAppsApi. It holds four providers.
 * injectMembers passes three of them to BaseApi_MembersInjector helpers, one helper per field. It
 * assigns the fourth, the UserConfigRepository, directly to the field HomeAppsApi declares itself.
 * HomeAppsApi_Factory runs it on every instance right after construction.
 */
package com.ixvirio.app.data.net.base;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAppsApi_MembersInjector implements MembersInjector<HomeAppsApi> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<AppInfo> mAppInfoProvider;
  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public HomeAppsApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    // Checked only when assertions are enabled; a null provider otherwise shows up later, in
    // injectMembers.
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAppSettingsRepositoryProvider != null;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<HomeAppsApi> create(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new HomeAppsApi_MembersInjector(
        mGsonProvider,
        mAppInfoProvider,
        mAppSettingsRepositoryProvider,
        mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeAppsApi instance) {
    // An explicit check rather than an assert, so it always runs and fails with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider);
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider);
    // A direct assignment works because mUserConfigRepository is protected and this class is in
    // the same package; the provider is queried once per injected instance.
    instance.mUserConfigRepository = mUserConfigRepositoryProvider.get();
  }
}
