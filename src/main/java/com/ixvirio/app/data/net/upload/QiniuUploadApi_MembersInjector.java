/*
 * Injects fields into an existing QiniuUploadApi: first the three BaseApi fields through
 * BaseApi_MembersInjector, then the subclass's own mAppSettingsRepository field. The static
 * injectMAppSettingsRepository is also what QiniuUploadApi_Factory calls, so both construction
 * paths set that field the same way.
 */
package com.ixvirio.app.data.net.upload;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QiniuUploadApi_MembersInjector implements MembersInjector<QiniuUploadApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public QiniuUploadApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppInfoProvider = mAppInfoProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<QiniuUploadApi> create(Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new QiniuUploadApi_MembersInjector(mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(QiniuUploadApi instance) {
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    // The subclass field is distinct from the base field set just above. Both need a value,
    // because handleData reads this one when it computes the token's cache lifetime.
    injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is protected and this class is in the
   * same package. The argument is stored as given, with no check.
   */
  public static void injectMAppSettingsRepository(QiniuUploadApi instance,
      AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }
}
