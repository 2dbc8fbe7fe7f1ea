package com.ixvirio.app.feature.forum.model.mapper;

import dagger.internal.Factory;

/**
 * Builds ForumEventInfoMapper from providers; each get() returns a new instance.
 */
public final class ForumEventInfoMapper_Factory implements Factory<ForumEventInfoMapper> {
  public ForumEventInfoMapper_Factory() {
  }

  @Override
  public ForumEventInfoMapper get() {
    return provideInstance();
  }

  public static ForumEventInfoMapper provideInstance() {
    return new ForumEventInfoMapper();
  }

  public static ForumEventInfoMapper_Factory create() {
    return new ForumEventInfoMapper_Factory();
  }

  public static ForumEventInfoMapper newForumEventInfoMapper() {
    return new ForumEventInfoMapper();
  }
}
