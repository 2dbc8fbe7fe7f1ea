package com.ixvirio.app.data.entity.mapper.forum;

import dagger.internal.Factory;

public final class ForumTopicRepliesEntityDataMapper_Factory implements Factory<ForumTopicRepliesEntityDataMapper> {
  private static final ForumTopicRepliesEntityDataMapper_Factory INSTANCE = new ForumTopicRepliesEntityDataMapper_Factory();

  @Override
  public ForumTopicRepliesEntityDataMapper get() {
    return new ForumTopicRepliesEntityDataMapper();
  }

  public static ForumTopicRepliesEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static ForumTopicRepliesEntityDataMapper newForumTopicRepliesEntityDataMapper() {
    return new ForumTopicRepliesEntityDataMapper();
  }
}
