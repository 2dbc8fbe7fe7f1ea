/*
 * Builds ForumSettingDataRepository for Dagger from two providers, one for the settings store
 * factory and one for the entity mapper. create only wraps the providers. get and provideInstance
 * resolve both, store factory first and mapper second, and pass them to the constructor.
 * newForumSettingDataRepository builds from dependencies the caller already has.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.forum.ForumSettingEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.forum.ForumSettingStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Caches nothing: each get resolves both providers again and constructs a new repository. This
 * factory by itself therefore does not make the repository a single instance, despite the
 * repository's singleton annotation.
 */
public final class ForumSettingDataRepository_Factory implements Factory<ForumSettingDataRepository> {
  private final Provider<ForumSettingStoreFactory> forumSettingStoreFactoryProvider;

  private final Provider<ForumSettingEntityDataMapper> forumSettingEntityDataMapperProvider;

  public ForumSettingDataRepository_Factory(
      Provider<ForumSettingStoreFactory> forumSettingStoreFactoryProvider,
      Provider<ForumSettingEntityDataMapper> forumSettingEntityDataMapperProvider) {
    this.forumSettingStoreFactoryProvider = forumSettingStoreFactoryProvider;
    this.forumSettingEntityDataMapperProvider = forumSettingEntityDataMapperProvider;
  }

  @Override
  public ForumSettingDataRepository get() {
    return provideInstance(forumSettingStoreFactoryProvider, forumSettingEntityDataMapperProvider);
  }

  public static ForumSettingDataRepository provideInstance(
      Provider<ForumSettingStoreFactory> forumSettingStoreFactoryProvider,
      Provider<ForumSettingEntityDataMapper> forumSettingEntityDataMapperProvider) {
    // If the store factory provider throws, the mapper provider is never called and no repository
    // is built.
    return new ForumSettingDataRepository(
        forumSettingStoreFactoryProvider.get(), forumSettingEntityDataMapperProvider.get());
  }

  public static ForumSettingDataRepository_Factory create(
      Provider<ForumSettingStoreFactory> forumSettingStoreFactoryProvider,
      Provider<ForumSettingEntityDataMapper> forumSettingEntityDataMapperProvider) {
    return new ForumSettingDataRepository_Factory(
        forumSettingStoreFactoryProvider, forumSettingEntityDataMapperProvider);
  }

  public static ForumSettingDataRepository newForumSettingDataRepository(
      ForumSettingStoreFactory forumSettingStoreFactory,
      ForumSettingEntityDataMapper forumSettingEntityDataMapper) {
    return new ForumSettingDataRepository(
        forumSettingStoreFactory, forumSettingEntityDataMapper);
  }
}
