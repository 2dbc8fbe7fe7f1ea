package com.ixvirio.app.feature.forum.model.mapper;

import dagger.internal.Factory;

/**
 * Builds TopicModelMapper from providers; each get() returns a new instance.
 */
public final class TopicModelMapper_Factory implements Factory<TopicModelMapper> {
  public TopicModelMapper_Factory() {
  }

  @Override
  public TopicModelMapper get() {
    return provideInstance();
  }

  public static TopicModelMapper provideInstance() {
    return new TopicModelMapper();
  }

  public static TopicModelMapper_Factory create() {
    return new TopicModelMapper_Factory();
  }

  public static TopicModelMapper newTopicModelMapper() {
    return new TopicModelMapper();
  }
}
