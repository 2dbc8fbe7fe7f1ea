package com.ixvirio.app.data.repository;

import dagger.internal.Factory;

public final class AppSettingsRepository_Factory implements Factory<AppSettingsRepository> {
  private static final AppSettingsRepository_Factory INSTANCE = new AppSettingsRepository_Factory();

  @Override
  public AppSettingsRepository get() {
    return new AppSettingsRepository();
  }

  public static AppSettingsRepository_Factory create() {
    return INSTANCE;
  }

  public static AppSettingsRepository newAppSettingsRepository() {
    return new AppSettingsRepository();
  }
}
