/*
 * Injects the Gson and AppSettingsRepository fields into an already constructed PrivacyUploadApi
 * by delegating to BaseApi_MembersInjector. The factory performs the same two assignments right
 * after calling the constructor.
 */
package com.ixvirio.app.data.net.image;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyUploadApi_MembersInjector implements MembersInjector<PrivacyUploadApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public PrivacyUploadApi_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<PrivacyUploadApi> create(Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new PrivacyUploadApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(PrivacyUploadApi instance) {
    // Both providers are queried on every call, and each call overwrites the fields, so a repeated
    // injection leaves the latest provided values.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }
}
