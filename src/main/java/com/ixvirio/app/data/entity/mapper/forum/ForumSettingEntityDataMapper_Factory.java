package com.ixvirio.app.data.entity.mapper.forum;

import dagger.internal.Factory;

public final class ForumSettingEntityDataMapper_Factory implements Factory<ForumSettingEntityDataMapper> {
  private static final ForumSettingEntityDataMapper_Factory INSTANCE = new ForumSettingEntityDataMapper_Factory();

  @Override
  public ForumSettingEntityDataMapper get() {
    return new ForumSettingEntityDataMapper();
  }

  public static ForumSettingEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static ForumSettingEntityDataMapper newForumSettingEntityDataMapper() {
    return new ForumSettingEntityDataMapper();
  }
}
