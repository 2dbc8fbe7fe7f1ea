/*
 * Writes the three BaseApi fields into a CouplePhotoUploadApi that has already been built,
 * fetching each value from its provider at injection time and letting BaseApi_MembersInjector
 * perform the writes.
 */
package com.ixvirio.app.data.net.image;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouplePhotoUploadApi_MembersInjector implements MembersInjector<CouplePhotoUploadApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public CouplePhotoUploadApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppInfoProvider = mAppInfoProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  /**
   * Holds on to the providers only; no value is requested before injectMembers runs.
   */
  public static MembersInjector<CouplePhotoUploadApi> create(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new CouplePhotoUploadApi_MembersInjector(mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(CouplePhotoUploadApi instance) {
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }
}
