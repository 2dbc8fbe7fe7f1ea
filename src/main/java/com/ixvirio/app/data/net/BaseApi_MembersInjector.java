package com.ixvirio.app.data.net;

import com.google.gson.Gson;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields that BaseApi declares; the injectors of its subclasses call the
 * static helpers here.
 */
public final class BaseApi_MembersInjector implements MembersInjector<BaseApi> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public BaseApi_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mAppInfoProvider = mAppInfoProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<BaseApi> create(
      Provider<Gson> mGsonProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new BaseApi_MembersInjector(mGsonProvider, mAppInfoProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGson = mGsonProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mAppSettingsRepository = mAppSettingsRepositoryProvider.get();
  }

  public static void injectMGson(BaseApi instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  public static void injectMGson(BaseApi instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMAppInfo(BaseApi instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }

  public static void injectMAppInfo(BaseApi instance, AppInfo mAppInfo) {
    instance.mAppInfo = mAppInfo;
  }

  public static void injectMAppSettingsRepository(
      BaseApi instance, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    instance.mAppSettingsRepository = mAppSettingsRepositoryProvider.get();
  }

  public static void injectMAppSettingsRepository(
      BaseApi instance, AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }
}
