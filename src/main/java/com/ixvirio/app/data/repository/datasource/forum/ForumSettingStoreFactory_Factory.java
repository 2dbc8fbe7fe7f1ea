/*
 * Lets Dagger build ForumSettingStoreFactory from a ForumSettingCache provider. get reads the
 * provider through provideInstance and calls the constructor, while newForumSettingStoreFactory
 * takes the cache directly.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.cache.ForumSettingCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumSettingStoreFactory_Factory implements Factory<ForumSettingStoreFactory> {
  private final Provider<ForumSettingCache> forumSettingCacheProvider;

  public ForumSettingStoreFactory_Factory(Provider<ForumSettingCache> forumSettingCacheProvider) {
    this.forumSettingCacheProvider = forumSettingCacheProvider;
  }

  @Override 
  public ForumSettingStoreFactory get() {
    // Each get call here builds a new instance. Nothing in this class holds on to one, so the
    // Singleton annotation on ForumSettingStoreFactory is not enforced at this level.
    return provideInstance(forumSettingCacheProvider);
  }

  public static ForumSettingStoreFactory provideInstance(
      Provider<ForumSettingCache> forumSettingCacheProvider) {
    return new ForumSettingStoreFactory(forumSettingCacheProvider.get());
  }

  public static ForumSettingStoreFactory_Factory create(
      Provider<ForumSettingCache> forumSettingCacheProvider) {
    return new ForumSettingStoreFactory_Factory(forumSettingCacheProvider);
  }

  public static ForumSettingStoreFactory newForumSettingStoreFactory(
      ForumSettingCache forumSettingCache) {
    return new ForumSettingStoreFactory(forumSettingCache);
  }
}
