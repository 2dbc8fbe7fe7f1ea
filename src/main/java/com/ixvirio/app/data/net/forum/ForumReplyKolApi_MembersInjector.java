/*
 * Field injector for an existing ForumReplyKolApi: it fetches Gson and the settings repository
 * from their providers and sets them through BaseApi_MembersInjector, as the factory does after
 * construction.
 */
package com.ixvirio.app.data.net.forum;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumReplyKolApi_MembersInjector implements MembersInjector<ForumReplyKolApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public ForumReplyKolApi_MembersInjector(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<ForumReplyKolApi> create(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new ForumReplyKolApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumReplyKolApi instance) {
    // The providers are read on every call, so instances can end up with different objects unless
    // the providers return a shared one.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }
}
