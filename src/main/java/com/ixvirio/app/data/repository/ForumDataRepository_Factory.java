/*
 * Builds ForumDataRepository instances for Dagger by holding one Provider per constructor
 * dependency and resolving them only when an instance is requested. The static create method wraps
 * seven providers into a factory without calling any of them. get then passes those providers to
 * provideInstance, which calls each provider's get once and hands the seven results to the
 * repository constructor in its parameter order. newForumDataRepository takes dependencies that
 * are already built and skips the providers entirely.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.ForumReplyEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.forum.ForumEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.forum.ForumEventEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.forum.ForumTopicEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.forum.ForumTopicRepliesEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.forum.ForumDataFactory;
import com.ixvirio.app.data.repository.datasource.forum.ForumDataNotificationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no repository between calls, so every get yields a fresh ForumDataRepository and calls get
 * once on each of the seven providers.
 */
public final class ForumDataRepository_Factory implements Factory<ForumDataRepository> {
  /**
   * Each provider field is final and set once in the constructor. Whether a provider returns a
   * shared dependency or a new one is decided by that provider, not by this class.
   */
  private final Provider<ForumDataFactory> forumDataFactoryProvider;

  private final Provider<ForumDataNotificationFactory> forumDataNotificationFactoryProvider;

  private final Provider<ForumEntityDataMapper> forumEntityDataMapperProvider;

  private final Provider<ForumTopicEntityDataMapper> forumTopicEntityDataMapperProvider;

  private final Provider<ForumTopicRepliesEntityDataMapper> forumTopicRepliesEntityDataMapperProvider;

  private final Provider<ForumEventEntityDataMapper> forumEventEntityDataMapperProvider;

  private final Provider<ForumReplyEntityDataMapper> forumReplyEntityDataMapperProvider;

  public ForumDataRepository_Factory(
      Provider<ForumDataFactory> forumDataFactoryProvider,
      Provider<ForumDataNotificationFactory> forumDataNotificationFactoryProvider,
      Provider<ForumEntityDataMapper> forumEntityDataMapperProvider,
      Provider<ForumTopicEntityDataMapper> forumTopicEntityDataMapperProvider,
      Provider<ForumTopicRepliesEntityDataMapper> forumTopicRepliesEntityDataMapperProvider,
      Provider<ForumEventEntityDataMapper> forumEventEntityDataMapperProvider,
      Provider<ForumReplyEntityDataMapper> forumReplyEntityDataMapperProvider) {
    // Only stores the references and resolves no provider here, so building the factory does no
    // work on the dependencies. A provider that throws does so only when get runs.
    this.forumDataFactoryProvider = forumDataFactoryProvider;
    this.forumDataNotificationFactoryProvider = forumDataNotificationFactoryProvider;
    this.forumEntityDataMapperProvider = forumEntityDataMapperProvider;
    this.forumTopicEntityDataMapperProvider = forumTopicEntityDataMapperProvider;
    this.forumTopicRepliesEntityDataMapperProvider = forumTopicRepliesEntityDataMapperProvider;
    this.forumEventEntityDataMapperProvider = forumEventEntityDataMapperProvider;
    this.forumReplyEntityDataMapperProvider = forumReplyEntityDataMapperProvider;
  }

  @Override
  public ForumDataRepository get() {
    // Delegates to the static provideInstance with this factory's stored providers, so both entry
    // points build the repository along one construction path.
    return provideInstance(
        forumDataFactoryProvider,
        forumDataNotificationFactoryProvider,
        forumEntityDataMapperProvider,
        forumTopicEntityDataMapperProvider,
        forumTopicRepliesEntityDataMapperProvider,
        forumEventEntityDataMapperProvider,
        forumReplyEntityDataMapperProvider);
  }

  public static ForumDataRepository provideInstance(
      Provider<ForumDataFactory> forumDataFactoryProvider,
      Provider<ForumDataNotificationFactory> forumDataNotificationFactoryProvider,
      Provider<ForumEntityDataMapper> forumEntityDataMapperProvider,
      Provider<ForumTopicEntityDataMapper> forumTopicEntityDataMapperProvider,
      Provider<ForumTopicRepliesEntityDataMapper> forumTopicRepliesEntityDataMapperProvider,
      Provider<ForumEventEntityDataMapper> forumEventEntityDataMapperProvider,
      Provider<ForumReplyEntityDataMapper> forumReplyEntityDataMapperProvider) {
    // Providers are resolved left to right in the written order, which matches the constructor's
    // parameter order. If one provider throws, the later ones are not called and no repository is
    // created. All seven types differ, so swapped arguments would not compile.
    return new ForumDataRepository(
        forumDataFactoryProvider.get(),
        forumDataNotificationFactoryProvider.get(),
        forumEntityDataMapperProvider.get(),
        forumTopicEntityDataMapperProvider.get(),
        forumTopicRepliesEntityDataMapperProvider.get(),
        forumEventEntityDataMapperProvider.get(),
        forumReplyEntityDataMapperProvider.get());
  }

  public static ForumDataRepository_Factory create(
      Provider<ForumDataFactory> forumDataFactoryProvider,
      Provider<ForumDataNotificationFactory> forumDataNotificationFactoryProvider,
      Provider<ForumEntityDataMapper> forumEntityDataMapperProvider,
      Provider<ForumTopicEntityDataMapper> forumTopicEntityDataMapperProvider,
      Provider<ForumTopicRepliesEntityDataMapper> forumTopicRepliesEntityDataMapperProvider,
      Provider<ForumEventEntityDataMapper> forumEventEntityDataMapperProvider,
      Provider<ForumReplyEntityDataMapper> forumReplyEntityDataMapperProvider) {
    // Stores the providers as given, without null checks. A null provider fails only when get
    // later calls it.
    return new ForumDataRepository_Factory(
        forumDataFactoryProvider,
        forumDataNotificationFactoryProvider,
        forumEntityDataMapperProvider,
        forumTopicEntityDataMapperProvider,
        forumTopicRepliesEntityDataMapperProvider,
        forumEventEntityDataMapperProvider,
        forumReplyEntityDataMapperProvider);
  }

  public static ForumDataRepository newForumDataRepository(
      ForumDataFactory forumDataFactory,
      ForumDataNotificationFactory forumDataNotificationFactory,
      ForumEntityDataMapper forumEntityDataMapper,
      ForumTopicEntityDataMapper forumTopicEntityDataMapper,
      ForumTopicRepliesEntityDataMapper forumTopicRepliesEntityDataMapper,
      ForumEventEntityDataMapper forumEventEntityDataMapper,
      ForumReplyEntityDataMapper forumReplyEntityDataMapper) {
    // The caller supplies ready dependencies, which are passed straight through, so nothing is
    // resolved lazily and no provider is involved.
    return new ForumDataRepository(
        forumDataFactory,
        forumDataNotificationFactory,
        forumEntityDataMapper,
        forumTopicEntityDataMapper,
        forumTopicRepliesEntityDataMapper,
        forumEventEntityDataMapper,
        forumReplyEntityDataMapper);
  }
}
