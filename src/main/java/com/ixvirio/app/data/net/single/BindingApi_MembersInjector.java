/*
 * Sets the three BaseApi-level fields on a BindingApi that already exists. These are the same
 * steps provideInstance performs after construction. Each injectMembers call asks every provider
 * again, so the fields get whatever the providers return at that moment.
 */
package com.ixvirio.app.data.net.single;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindingApi_MembersInjector implements MembersInjector<BindingApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public BindingApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppInfoProvider = mAppInfoProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<BindingApi> create(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new BindingApi_MembersInjector(mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Overwrites any values already in those fields, so running it on an instance from
   * provideInstance sets them a second time.
   */
  @Override
  public void injectMembers(BindingApi instance) {
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }
}
