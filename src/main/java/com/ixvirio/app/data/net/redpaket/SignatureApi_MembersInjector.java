/*
 * Sets the fields a SignatureApi inherits from its base API class once the object already exists.
 * It does this by passing the instance and three stored providers to BaseApi_MembersInjector. The
 * providers are fixed when this injector is built, and create is only a static shorthand for the
 * constructor. injectMembers can run any number of times and passes the same providers each time.
 */
package com.ixvirio.app.data.net.redpaket;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureApi_MembersInjector implements MembersInjector<SignatureApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public SignatureApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored as given and surfaces only when injection uses it.
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAppSettingsRepositoryProvider != null;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<SignatureApi> create(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new SignatureApi_MembersInjector(
        mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SignatureApi instance) {
    // A null instance is rejected here, before any provider is passed on, so no partial injection
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider);
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider);
  }
}
