package com.ixvirio.app.feature.forum.model.mapper;

import dagger.internal.Factory;

/**
 * Builds ForumUserInfoModelMapper from providers; each get() returns a new instance.
 */
public final class ForumUserInfoModelMapper_Factory implements Factory<ForumUserInfoModelMapper> {
  public ForumUserInfoModelMapper_Factory() {
  }

  @Override
  public ForumUserInfoModelMapper get() {
    return provideInstance();
  }

  public static ForumUserInfoModelMapper provideInstance() {
    return new ForumUserInfoModelMapper();
  }

  public static ForumUserInfoModelMapper_Factory create() {
    return new ForumUserInfoModelMapper_Factory();
  }

  public static ForumUserInfoModelMapper newForumUserInfoModelMapper() {
    return new ForumUserInfoModelMapper();
  }
}
