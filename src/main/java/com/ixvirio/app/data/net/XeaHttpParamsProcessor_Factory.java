package com.ixvirio.app.data.net;

import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XeaHttpParamsProcessor_Factory implements Factory<XeaHttpParamsProcessor> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public XeaHttpParamsProcessor_Factory(Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public XeaHttpParamsProcessor get() {
    return new XeaHttpParamsProcessor(appSettingsRepositoryProvider.get());
  }

  public static XeaHttpParamsProcessor_Factory create(Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new XeaHttpParamsProcessor_Factory(appSettingsRepositoryProvider);
  }

  public static XeaHttpParamsProcessor newXeaHttpParamsProcessor(AppSettingsRepository appSettingsRepository) {
    return new XeaHttpParamsProcessor(appSettingsRepository);
  }
}
