package com.ixvirio.app.feature.forum.model.mapper;

import dagger.internal.Factory;

/**
 * Builds ForumDataMapper from providers; each get() returns a new instance.
 */
public final class ForumDataMapper_Factory implements Factory<ForumDataMapper> {
  public ForumDataMapper_Factory() {
  }

  @Override
  public ForumDataMapper get() {
    return provideInstance();
  }

  public static ForumDataMapper provideInstance() {
    return new ForumDataMapper();
  }

  public static ForumDataMapper_Factory create() {
    return new ForumDataMapper_Factory();
  }

  public static ForumDataMapper newForumDataMapper() {
    return new ForumDataMapper();
  }
}
