package com.ixvirio.app.data.net;

import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XHttpParamsProcessor_Factory implements Factory<XHttpParamsProcessor> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public XHttpParamsProcessor_Factory(Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public XHttpParamsProcessor get() {
    return new XHttpParamsProcessor(appSettingsRepositoryProvider.get());
  }

  public static XHttpParamsProcessor_Factory create(Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new XHttpParamsProcessor_Factory(appSettingsRepositoryProvider);
  }

  public static XHttpParamsProcessor newXHttpParamsProcessor(AppSettingsRepository appSettingsRepository) {
    return new XHttpParamsProcessor(appSettingsRepository);
  }
}
