/*
 * Lets Dagger build ForumUserInfoFactory from providers of the API and the cache. get resolves
 * both through provideInstance, API first, and passes them to the constructor.
 * newForumUserInfoFactory takes them already resolved.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.net.forum.ForumUserInfoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumUserInfoFactory_Factory implements Factory<ForumUserInfoFactory> {
  private final Provider<ForumUserInfoApi> apiProvider;

  private final Provider<ForumUserInfoCache> forumUserInfoCacheProvider;

  public ForumUserInfoFactory_Factory(Provider<ForumUserInfoApi> apiProvider,
      Provider<ForumUserInfoCache> forumUserInfoCacheProvider) {
    this.apiProvider = apiProvider;
    this.forumUserInfoCacheProvider = forumUserInfoCacheProvider;
  }

  @Override 
  public ForumUserInfoFactory get() {
    // Builds a new ForumUserInfoFactory on every call. The Singleton annotation on that class is
    // not applied here, since nothing in this class keeps the result.
    return provideInstance(apiProvider, forumUserInfoCacheProvider);
  }

  public static ForumUserInfoFactory provideInstance(Provider<ForumUserInfoApi> apiProvider,
      Provider<ForumUserInfoCache> forumUserInfoCacheProvider) {
    return new ForumUserInfoFactory(apiProvider.get(), forumUserInfoCacheProvider.get());
  }

  public static ForumUserInfoFactory_Factory create(Provider<ForumUserInfoApi> apiProvider,
      Provider<ForumUserInfoCache> forumUserInfoCacheProvider) {
    return new ForumUserInfoFactory_Factory(apiProvider, forumUserInfoCacheProvider);
  }

  /**
   * Takes the API before the cache, the same order as the constructor, so swapping them at a call
   * site will not compile.
   */
  public static ForumUserInfoFactory newForumUserInfoFactory(ForumUserInfoApi api,
      ForumUserInfoCache forumUserInfoCache) {
    return new ForumUserInfoFactory(api, forumUserInfoCache);
  }
}
