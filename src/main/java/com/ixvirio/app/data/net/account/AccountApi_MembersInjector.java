/*
 * Fills the fields that AccountApi receives through BaseApi_MembersInjector. It holds Providers
 * for Gson, AppInfo and AppSettingsRepository. In injectMembers it hands each Provider, with the
 * target instance, to the matching static method. AccountApi_Factory applies it right after the
 * AccountApi constructor runs.
 */
package com.ixvirio.app.data.net.account;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountApi_MembersInjector implements MembersInjector<AccountApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public AccountApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAppSettingsRepositoryProvider != null;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<AccountApi> create(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new AccountApi_MembersInjector(
        mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountApi instance) {
    // A null target is rejected with a NullPointerException before any Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three injections run in a fixed order, Gson first. Of the three fields, AccountApi
    // itself reads only mGson, in imageInfoToMap.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider);
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseApi_MembersInjector.injectMAppSettingsRepository(
        instance, mAppSettingsRepositoryProvider);
  }
}
