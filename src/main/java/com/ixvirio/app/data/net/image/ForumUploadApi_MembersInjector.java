/*
 * Fills the two base-class fields, Gson and AppSettingsRepository, on a ForumUploadApi that
 * already exists, through BaseApi_MembersInjector. This is the same field step the factory runs
 * after construction.
 */
package com.ixvirio.app.data.net.image;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumUploadApi_MembersInjector implements MembersInjector<ForumUploadApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public ForumUploadApi_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<ForumUploadApi> create(Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new ForumUploadApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumUploadApi instance) {
    // Each injectMembers call asks both providers again and overwrites the fields, so injecting
    // twice replaces the earlier values.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }
}
