/*
 * Assigns the two base-class fields, Gson and AppSettingsRepository, on a ForumShareStatisticsApi
 * that has already been constructed. Each injectMembers call takes new values from the providers
 * and hands the actual assignment to BaseApi_MembersInjector.
 */
package com.ixvirio.app.data.net.forum;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumShareStatisticsApi_MembersInjector implements MembersInjector<ForumShareStatisticsApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public ForumShareStatisticsApi_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<ForumShareStatisticsApi> create(Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new ForumShareStatisticsApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumShareStatisticsApi instance) {
    // These are the same two calls that the factory's provideInstance makes, applied here to an
    // instance built some other way.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }
}
