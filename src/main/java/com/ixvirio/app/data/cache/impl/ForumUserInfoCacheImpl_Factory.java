/*
 * Dagger factory for ForumUserInfoCacheImpl. get() asks each of the three providers for a value
 * and builds a new instance from them. create() bundles the providers into a factory.
 * newForumUserInfoCacheImpl() builds directly from ready values, skipping providers.
 */
package com.ixvirio.app.data.cache.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumUserInfoCacheImpl_Factory implements Factory<ForumUserInfoCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public ForumUserInfoCacheImpl_Factory(
      Provider<Context> contextProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ForumUserInfoCacheImpl get() {
    // Each call constructs a new instance; no instance is kept between calls.
    return provideInstance(contextProvider, userConfigRepositoryProvider, gsonProvider);
  }

  public static ForumUserInfoCacheImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Gson> gsonProvider) {
    // Arguments go in constructor order: context, repository, Gson. The constructor keeps only the
    // application context of the given one.
    return new ForumUserInfoCacheImpl(
        contextProvider.get(), userConfigRepositoryProvider.get(), gsonProvider.get());
  }

  public static ForumUserInfoCacheImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new ForumUserInfoCacheImpl_Factory(contextProvider, userConfigRepositoryProvider, gsonProvider);
  }

  /**
   * Takes already resolved dependencies instead of providers.
   */
  public static ForumUserInfoCacheImpl newForumUserInfoCacheImpl(
      Context context, UserConfigRepository userConfigRepository, Gson gson) {
    return new ForumUserInfoCacheImpl(context, userConfigRepository, gson);
  }
}
