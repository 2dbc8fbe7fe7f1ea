package com.ixvirio.app.data.entity.mapper.forum;

import dagger.internal.Factory;

public final class ForumEventEntityDataMapper_Factory implements Factory<ForumEventEntityDataMapper> {
  private static final ForumEventEntityDataMapper_Factory INSTANCE = new ForumEventEntityDataMapper_Factory();

  @Override
  public ForumEventEntityDataMapper get() {
    return new ForumEventEntityDataMapper();
  }

  public static ForumEventEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static ForumEventEntityDataMapper newForumEventEntityDataMapper() {
    return new ForumEventEntityDataMapper();
  }
}
