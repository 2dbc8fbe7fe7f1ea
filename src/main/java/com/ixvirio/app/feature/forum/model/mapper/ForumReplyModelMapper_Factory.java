package com.ixvirio.app.feature.forum.model.mapper;

import dagger.internal.Factory;

/**
 * Builds ForumReplyModelMapper from providers; each get() returns a new instance.
 */
public final class ForumReplyModelMapper_Factory implements Factory<ForumReplyModelMapper> {
  public ForumReplyModelMapper_Factory() {
  }

  @Override
  public ForumReplyModelMapper get() {
    return provideInstance();
  }

  public static ForumReplyModelMapper provideInstance() {
    return new ForumReplyModelMapper();
  }

  public static ForumReplyModelMapper_Factory create() {
    return new ForumReplyModelMapper_Factory();
  }

  public static ForumReplyModelMapper newForumReplyModelMapper() {
    return new ForumReplyModelMapper();
  }
}
