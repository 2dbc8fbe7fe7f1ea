/*
 * Dagger members injector that fills the field-injected dependencies of NotificationApi after it
 * has been constructed. The superclass fields (Gson, app info, app settings repository) are set
 * through BaseApi_MembersInjector, and the class's own user config repository is assigned
 * directly. Each provider is read once per injection.
 */
package com.ixvirio.app.data.net.notification;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, covering the superclass fields and the subclass field.
 */
public final class NotificationApi_MembersInjector
    implements MembersInjector<NotificationApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  /**
   * Supplies the field that getInnerNotifications writes the id maxima into.
   */
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  public NotificationApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAppSettingsRepositoryProvider != null;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
  }

  public static MembersInjector<NotificationApi> create(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
    return new NotificationApi_MembersInjector(
        mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider, mUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationApi instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are delegated to the base injector, so the subclass does not repeat that
    // logic.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider);
    BaseApi_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider);
    // Assigned directly because the field is protected and this class is in the same package.
    instance.mUserConfigRepository = mUserConfigRepositoryProvider.get();
  }
}
