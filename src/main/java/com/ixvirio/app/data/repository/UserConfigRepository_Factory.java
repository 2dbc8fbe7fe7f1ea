package com.ixvirio.app.data.repository;

import dagger.internal.Factory;

public final class UserConfigRepository_Factory implements Factory<UserConfigRepository> {
  private static final UserConfigRepository_Factory INSTANCE = new UserConfigRepository_Factory();

  @Override
  public UserConfigRepository get() {
    return new UserConfigRepository();
  }

  public static UserConfigRepository_Factory create() {
    return INSTANCE;
  }

  public static UserConfigRepository newUserConfigRepository() {
    return new UserConfigRepository();
  }
}
