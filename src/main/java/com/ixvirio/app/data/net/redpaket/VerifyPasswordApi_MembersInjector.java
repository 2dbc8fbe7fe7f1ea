/*
 * Sets the base API fields of an already built VerifyPasswordApi by handing it, with each of three
 * providers, to BaseApi_MembersInjector. The factory runs this right after the constructor. The
 * providers are kept for the life of this injector, and create only wraps the constructor.
 */
package com.ixvirio.app.data.net.redpaket;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPasswordApi_MembersInjector
    implements MembersInjector<VerifyPasswordApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public VerifyPasswordApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // Null providers are caught only when assertions are enabled; otherwise they are stored
    // unchecked.
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAppSettingsRepositoryProvider != null;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<VerifyPasswordApi> create(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new VerifyPasswordApi_MembersInjector(
        mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(VerifyPasswordApi instance) {
    // Guards against a null target, so none of the three base injections run on a missing object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider);
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider);
  }
}
