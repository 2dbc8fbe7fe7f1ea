/*
 * Lets Dagger build ForumTopicStoreFactory from a CloudForumTopicStore provider, reading the
 * provider once per get call through provideInstance. newForumTopicStoreFactory accepts the store
 * directly.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumTopicStoreFactory_Factory implements Factory<ForumTopicStoreFactory> {
  private final Provider<CloudForumTopicStore> cloudForumTopicStoreProvider;

  public ForumTopicStoreFactory_Factory(
      Provider<CloudForumTopicStore> cloudForumTopicStoreProvider) {
    this.cloudForumTopicStoreProvider = cloudForumTopicStoreProvider;
  }

  @Override 
  public ForumTopicStoreFactory get() {
    return provideInstance(cloudForumTopicStoreProvider);
  }

  public static ForumTopicStoreFactory provideInstance(
      Provider<CloudForumTopicStore> cloudForumTopicStoreProvider) {
    // The store obtained here is the one that every later create call on the resulting factory
    // returns, so this single provider read fixes which store that factory serves.
    return new ForumTopicStoreFactory(cloudForumTopicStoreProvider.get());
  }

  public static ForumTopicStoreFactory_Factory create(
      Provider<CloudForumTopicStore> cloudForumTopicStoreProvider) {
    return new ForumTopicStoreFactory_Factory(cloudForumTopicStoreProvider);
  }

  public static ForumTopicStoreFactory newForumTopicStoreFactory(
      CloudForumTopicStore cloudForumTopicStore) {
    return new ForumTopicStoreFactory(cloudForumTopicStore);
  }
}
