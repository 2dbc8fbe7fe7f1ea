package com.ixvirio.app.data.entity.mapper.forum;

import dagger.internal.Factory;

public final class ForumEntityDataMapper_Factory implements Factory<ForumEntityDataMapper> {
  private static final ForumEntityDataMapper_Factory INSTANCE = new ForumEntityDataMapper_Factory();

  @Override
  public ForumEntityDataMapper get() {
    return new ForumEntityDataMapper();
  }

  public static ForumEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static ForumEntityDataMapper newForumEntityDataMapper() {
    return new ForumEntityDataMapper();
  }
}
