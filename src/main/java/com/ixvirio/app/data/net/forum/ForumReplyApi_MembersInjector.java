/*
 * Field injector for an already-built ForumReplyApi: it resolves Gson and the settings repository
 * and writes them through BaseApi_MembersInjector, the same step the factory takes after
 * construction.
 */
package com.ixvirio.app.data.net.forum;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumReplyApi_MembersInjector implements MembersInjector<ForumReplyApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public ForumReplyApi_MembersInjector(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<ForumReplyApi> create(Provider<Gson> mGsonProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new ForumReplyApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumReplyApi instance) {
    // Both providers are read on every call, so two injected instances may get different objects
    // unless the providers themselves return the same one.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }
}
