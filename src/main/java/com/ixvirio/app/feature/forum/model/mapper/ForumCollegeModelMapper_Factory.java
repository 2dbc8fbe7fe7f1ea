package com.ixvirio.app.feature.forum.model.mapper;

import dagger.internal.Factory;

/**
 * Builds ForumCollegeModelMapper from providers; each get() returns a new instance.
 */
public final class ForumCollegeModelMapper_Factory implements Factory<ForumCollegeModelMapper> {
  public ForumCollegeModelMapper_Factory() {
  }

  @Override
  public ForumCollegeModelMapper get() {
    return provideInstance();
  }

  public static ForumCollegeModelMapper provideInstance() {
    return new ForumCollegeModelMapper();
  }

  public static ForumCollegeModelMapper_Factory create() {
    return new ForumCollegeModelMapper_Factory();
  }

  public static ForumCollegeModelMapper newForumCollegeModelMapper() {
    return new ForumCollegeModelMapper();
  }
}
