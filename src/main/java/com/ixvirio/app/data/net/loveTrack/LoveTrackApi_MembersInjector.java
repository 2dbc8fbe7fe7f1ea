/*
 * Sets the Gson and AppSettingsRepository fields on a LoveTrackApi that already exists. It
 * delegates to BaseApi_MembersInjector, so the fields it sets are the ones declared by the base
 * class. Each injectMembers call asks both providers again, so the values set depend on how those
 * providers are scoped.
 */
package com.ixvirio.app.data.net.loveTrack;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoveTrackApi_MembersInjector implements MembersInjector<LoveTrackApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public LoveTrackApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<LoveTrackApi> create(
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new LoveTrackApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(LoveTrackApi instance) {
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }
}
