/*
 * Dagger factory for ForumSettingCacheImpl. get() builds a fresh instance on each call from the
 * repository provider. create() wraps a provider in a factory, and newForumSettingCacheImpl()
 * constructs directly from a ready repository.
 */
package com.ixvirio.app.data.cache.impl;

import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumSettingCacheImpl_Factory implements Factory<ForumSettingCacheImpl> {
  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  public ForumSettingCacheImpl_Factory(
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
  }

  @Override
  public ForumSettingCacheImpl get() {
    // The provider is queried again on every call, so each result may receive a different
    // repository if the provider is unscoped.
    return provideInstance(userConfigRepositoryProvider);
  }

  public static ForumSettingCacheImpl provideInstance(
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    return new ForumSettingCacheImpl(userConfigRepositoryProvider.get());
  }

  public static ForumSettingCacheImpl_Factory create(
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    return new ForumSettingCacheImpl_Factory(userConfigRepositoryProvider);
  }

  public static ForumSettingCacheImpl newForumSettingCacheImpl(
      UserConfigRepository userConfigRepository) {
    return new ForumSettingCacheImpl(userConfigRepository);
  }
}
