/*
 * Writes the Gson and AppSettingsRepository members into an already constructed AdsApi, delegating
 * both writes to BaseApi_MembersInjector. Each injectMembers call reads both providers afresh.
 */
package com.ixvirio.app.data.net.ad;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsApi_MembersInjector implements MembersInjector<AdsApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public AdsApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<AdsApi> create(
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new AdsApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Performs the same two writes that AdsApi_Factory.provideInstance applies after construction,
   * so an AdsApi built through newAdsApi can be completed here.
   */
  @Override
  public void injectMembers(AdsApi instance) {
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(
        instance, mAppSettingsRepositoryProvider.get());
  }
}
