/*
 * Fills the inherited base API fields of a constructed SearchUserApi. It passes the instance
 * together with each of three providers to BaseApi_MembersInjector, in a fixed order. The
 * providers are captured once in the constructor and reused on every injection; create simply
 * calls that constructor.
 */
package com.ixvirio.app.data.net.single;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserApi_MembersInjector implements MembersInjector<SearchUserApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public SearchUserApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // These asserts are active only with assertions enabled; otherwise null providers are accepted
    // silently.
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAppSettingsRepositoryProvider != null;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<SearchUserApi> create(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new SearchUserApi_MembersInjector(
        mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchUserApi instance) {
    // A null target fails at once, so none of the three base injections run on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider);
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider);
  }
}
