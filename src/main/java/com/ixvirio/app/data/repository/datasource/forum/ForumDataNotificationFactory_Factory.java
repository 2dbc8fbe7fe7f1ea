/*
 * Builds ForumDataNotificationFactory instances for Dagger. create wraps two providers in this
 * factory. Each get call then pulls one value from each provider and passes both to the
 * ForumDataNotificationFactory constructor, the API first and the database factory second.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.net.forum.ForumNotificationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumDataNotificationFactory_Factory implements Factory<ForumDataNotificationFactory> {
  private final Provider<ForumNotificationApi> forumNotificationApiProvider;

  private final Provider<DatabaseFactory> databaseFactoryProvider;

  public ForumDataNotificationFactory_Factory(
      Provider<ForumNotificationApi> forumNotificationApiProvider,
      Provider<DatabaseFactory> databaseFactoryProvider) {
    this.forumNotificationApiProvider = forumNotificationApiProvider;
    this.databaseFactoryProvider = databaseFactoryProvider;
  }

  @Override 
  public ForumDataNotificationFactory get() {
    // Delegates to the static provideInstance, so this path shares its provider-reading code with
    // callers that hold providers but no factory object. Nothing is cached, so each call builds a
    // new ForumDataNotificationFactory.
    return provideInstance(forumNotificationApiProvider, databaseFactoryProvider);
  }

  public static ForumDataNotificationFactory provideInstance(
      Provider<ForumNotificationApi> forumNotificationApiProvider,
      Provider<DatabaseFactory> databaseFactoryProvider) {
    return new ForumDataNotificationFactory(forumNotificationApiProvider.get(), databaseFactoryProvider.get());
  }

  public static ForumDataNotificationFactory_Factory create(
      Provider<ForumNotificationApi> forumNotificationApiProvider,
      Provider<DatabaseFactory> databaseFactoryProvider) {
    return new ForumDataNotificationFactory_Factory(forumNotificationApiProvider, databaseFactoryProvider);
  }

  /**
   * Skips providers altogether and takes dependencies that are already resolved, for callers that
   * have the objects in hand.
   */
  public static ForumDataNotificationFactory newForumDataNotificationFactory(
      ForumNotificationApi forumNotificationApi, DatabaseFactory databaseFactory) {
    return new ForumDataNotificationFactory(forumNotificationApi, databaseFactory);
  }
}
