package com.ixvirio.app.data.entity.mapper;

import dagger.internal.Factory;

public final class ForumReplyEntityDataMapper_Factory implements Factory<ForumReplyEntityDataMapper> {
  private static final ForumReplyEntityDataMapper_Factory INSTANCE = new ForumReplyEntityDataMapper_Factory();

  @Override
  public ForumReplyEntityDataMapper get() {
    return new ForumReplyEntityDataMapper();
  }

  public static ForumReplyEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static ForumReplyEntityDataMapper newForumReplyEntityDataMapper() {
    return new ForumReplyEntityDataMapper();
  }
}
