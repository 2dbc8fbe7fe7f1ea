/*
 * Builds ForumUserDataRepository for Dagger from a provider of ForumUserInfoFactory and a provider
 * of the user-info mapper. create stores the providers untouched. get forwards them to
 * provideInstance, which resolves each once and calls the constructor. newForumUserDataRepository
 * takes ready dependencies and calls the constructor directly.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.forum.ForumUserInfoEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.forum.ForumUserInfoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no built instance, so every get produces a new repository and calls both providers again.
 * The repository's singleton annotation is not enforced here.
 */
public final class ForumUserDataRepository_Factory implements Factory<ForumUserDataRepository> {
  private final Provider<ForumUserInfoFactory> forumUserInfoFactoryProvider;

  private final Provider<ForumUserInfoEntityDataMapper> forumUserInfoEntityDataMapperProvider;

  public ForumUserDataRepository_Factory(
      Provider<ForumUserInfoFactory> forumUserInfoFactoryProvider,
      Provider<ForumUserInfoEntityDataMapper> forumUserInfoEntityDataMapperProvider) {
    this.forumUserInfoFactoryProvider = forumUserInfoFactoryProvider;
    this.forumUserInfoEntityDataMapperProvider = forumUserInfoEntityDataMapperProvider;
  }

  @Override
  public ForumUserDataRepository get() {
    return provideInstance(
        forumUserInfoFactoryProvider, forumUserInfoEntityDataMapperProvider);
  }

  public static ForumUserDataRepository provideInstance(
      Provider<ForumUserInfoFactory> forumUserInfoFactoryProvider,
      Provider<ForumUserInfoEntityDataMapper> forumUserInfoEntityDataMapperProvider) {
    // Resolves the factory provider before the mapper provider, so a failure in the first leaves
    // the second uncalled.
    return new ForumUserDataRepository(
        forumUserInfoFactoryProvider.get(), forumUserInfoEntityDataMapperProvider.get());
  }

  public static ForumUserDataRepository_Factory create(
      Provider<ForumUserInfoFactory> forumUserInfoFactoryProvider,
      Provider<ForumUserInfoEntityDataMapper> forumUserInfoEntityDataMapperProvider) {
    return new ForumUserDataRepository_Factory(
        forumUserInfoFactoryProvider, forumUserInfoEntityDataMapperProvider);
  }

  public static ForumUserDataRepository newForumUserDataRepository(
      ForumUserInfoFactory forumUserInfoFactory,
      ForumUserInfoEntityDataMapper forumUserInfoEntityDataMapper) {
    return new ForumUserDataRepository(
        forumUserInfoFactory, forumUserInfoEntityDataMapper);
  }
}
