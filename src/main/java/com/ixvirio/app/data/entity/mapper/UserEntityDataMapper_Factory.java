package com.ixvirio.app.data.entity.mapper;

import dagger.internal.Factory;

public final class UserEntityDataMapper_Factory implements Factory<UserEntityDataMapper> {
  private static final UserEntityDataMapper_Factory INSTANCE = new UserEntityDataMapper_Factory();

  @Override
  public UserEntityDataMapper get() {
    return new UserEntityDataMapper();
  }

  public static UserEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static UserEntityDataMapper newUserEntityDataMapper() {
    return new UserEntityDataMapper();
  }
}
