/*
 * Field injector for an existing ForumReplyEventApi: it reads Gson and the settings repository
 * from their providers and writes them through BaseApi_MembersInjector, matching the factory's
 * step after construction.
 */
package com.ixvirio.app.data.net.forum;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumReplyEventApi_MembersInjector implements MembersInjector<ForumReplyEventApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public ForumReplyEventApi_MembersInjector(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<ForumReplyEventApi> create(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new ForumReplyEventApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumReplyEventApi instance) {
    // Each call resolves the providers again, so separate instances can receive different objects
    // unless the providers return a shared one.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }
}
