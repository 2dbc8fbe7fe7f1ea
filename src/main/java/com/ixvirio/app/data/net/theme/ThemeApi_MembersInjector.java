/*
 * Fills the Gson and AppSettingsRepository members of an existing ThemeApi, passing each one to
 * the shared BaseApi_MembersInjector setters.
 */
package com.ixvirio.app.data.net.theme;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeApi_MembersInjector implements MembersInjector<ThemeApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public ThemeApi_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<ThemeApi> create(Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new ThemeApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Both providers are read again on each call, so repeated injection overwrites both members with
   * fresh provider results.
   */
  @Override
  public void injectMembers(ThemeApi instance) {
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }
}
