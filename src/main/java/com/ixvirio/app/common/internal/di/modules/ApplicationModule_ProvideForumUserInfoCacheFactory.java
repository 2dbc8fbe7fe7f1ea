package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.cache.impl.ForumUserInfoCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that exposes ForumUserInfoCacheImpl as ForumUserInfoCache through
 * ApplicationModule.provideForumUserInfoCache. Every get() repeats the call.
 */
public final class ApplicationModule_ProvideForumUserInfoCacheFactory implements Factory<ForumUserInfoCache> {
  private final ApplicationModule module;

  private final Provider<ForumUserInfoCacheImpl> forumUserInfoCacheImplProvider;

  public ApplicationModule_ProvideForumUserInfoCacheFactory(
      ApplicationModule module,
      Provider<ForumUserInfoCacheImpl> forumUserInfoCacheImplProvider) {
    this.module = module;
    this.forumUserInfoCacheImplProvider = forumUserInfoCacheImplProvider;
  }

  @Override
  public ForumUserInfoCache get() {
    return provideInstance(module, forumUserInfoCacheImplProvider);
  }

  /**
   * Static, so the value can be built without keeping a factory instance. The impl is fetched from
   * its provider on each call.
   */
  public static ForumUserInfoCache provideInstance(
      ApplicationModule module,
      Provider<ForumUserInfoCacheImpl> forumUserInfoCacheImplProvider) {
    return proxyProvideForumUserInfoCache(module, forumUserInfoCacheImplProvider.get());
  }

  public static ApplicationModule_ProvideForumUserInfoCacheFactory create(
      ApplicationModule module,
      Provider<ForumUserInfoCacheImpl> forumUserInfoCacheImplProvider) {
    return new ApplicationModule_ProvideForumUserInfoCacheFactory(module, forumUserInfoCacheImplProvider);
  }

  public static ForumUserInfoCache proxyProvideForumUserInfoCache(
      ApplicationModule instance,
      ForumUserInfoCacheImpl forumUserInfoCacheImpl) {
    // A null result from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideForumUserInfoCache(forumUserInfoCacheImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
