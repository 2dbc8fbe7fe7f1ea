/*
 * Fills the field-injected members of a constructed FriendApi. It holds three providers and passes
 * each to its own BaseApi_MembersInjector helper. FriendApi declares no injected fields of its
 * own, so nothing else is set here.
 */
package com.ixvirio.app.data.net.friend;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendApi_MembersInjector implements MembersInjector<FriendApi> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<AppInfo> mAppInfoProvider;
  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public FriendApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Only enforced with assertions enabled; a null provider otherwise fails later, during
    // injection.
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAppSettingsRepositoryProvider != null;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<FriendApi> create(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new FriendApi_MembersInjector(
        mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(FriendApi instance) {
    // An explicit check rather than an assert, so a null instance is always refused with this
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider);
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider);
  }
}
