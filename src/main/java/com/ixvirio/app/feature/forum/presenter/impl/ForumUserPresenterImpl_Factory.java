/*
 * Builds ForumUserPresenterImpl from five providers, calling get() on each provider at
 * construction time. The instance method get and the static provideInstance both construct through
 * the public constructor, and newForumUserPresenterImpl does the same from already resolved
 * values. Holding providers lets each dependency be resolved when a presenter is built rather than
 * when the factory is created.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.domain.interactor.forum.ForumFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumPersonInfoUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumPersonJoinTopicUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumPersonTopicUseCase;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumUserPresenterImpl_Factory implements Factory<ForumUserPresenterImpl> {
  private final Provider<ForumDataMapper> forumDataMapperProvider;

  private final Provider<ForumPersonInfoUseCase> personInfoUseCaseProvider;

  private final Provider<ForumFollowUserUseCase> followUserUseCaseProvider;

  private final Provider<ForumPersonTopicUseCase> topicUseCaseProvider;

  private final Provider<ForumPersonJoinTopicUseCase> joinTopicUseCaseProvider;

  public ForumUserPresenterImpl_Factory(
      Provider<ForumDataMapper> forumDataMapperProvider,
      Provider<ForumPersonInfoUseCase> personInfoUseCaseProvider,
      Provider<ForumFollowUserUseCase> followUserUseCaseProvider,
      Provider<ForumPersonTopicUseCase> topicUseCaseProvider,
      Provider<ForumPersonJoinTopicUseCase> joinTopicUseCaseProvider) {
    this.forumDataMapperProvider = forumDataMapperProvider;
    this.personInfoUseCaseProvider = personInfoUseCaseProvider;
    this.followUserUseCaseProvider = followUserUseCaseProvider;
    this.topicUseCaseProvider = topicUseCaseProvider;
    this.joinTopicUseCaseProvider = joinTopicUseCaseProvider;
  }

  @Override
  public ForumUserPresenterImpl get() {
    // Each call builds a new presenter; reuse within an activity is not handled in this class.
    return provideInstance(
        forumDataMapperProvider,
        personInfoUseCaseProvider,
        followUserUseCaseProvider,
        topicUseCaseProvider,
        joinTopicUseCaseProvider);
  }

  /**
   * The providers are called in constructor argument order: mapper, person info, follow, own
   * topics, joined topics.
   */
  public static ForumUserPresenterImpl provideInstance(
      Provider<ForumDataMapper> forumDataMapperProvider,
      Provider<ForumPersonInfoUseCase> personInfoUseCaseProvider,
      Provider<ForumFollowUserUseCase> followUserUseCaseProvider,
      Provider<ForumPersonTopicUseCase> topicUseCaseProvider,
      Provider<ForumPersonJoinTopicUseCase> joinTopicUseCaseProvider) {
    return new ForumUserPresenterImpl(
        forumDataMapperProvider.get(),
        personInfoUseCaseProvider.get(),
        followUserUseCaseProvider.get(),
        topicUseCaseProvider.get(),
        joinTopicUseCaseProvider.get());
  }

  /**
   * Stores the providers only, so no dependency is resolved until get() is called.
   */
  public static ForumUserPresenterImpl_Factory create(
      Provider<ForumDataMapper> forumDataMapperProvider,
      Provider<ForumPersonInfoUseCase> personInfoUseCaseProvider,
      Provider<ForumFollowUserUseCase> followUserUseCaseProvider,
      Provider<ForumPersonTopicUseCase> topicUseCaseProvider,
      Provider<ForumPersonJoinTopicUseCase> joinTopicUseCaseProvider) {
    return new ForumUserPresenterImpl_Factory(
        forumDataMapperProvider,
        personInfoUseCaseProvider,
        followUserUseCaseProvider,
        topicUseCaseProvider,
        joinTopicUseCaseProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the dependencies.
   */
  public static ForumUserPresenterImpl newForumUserPresenterImpl(
      ForumDataMapper forumDataMapper,
      ForumPersonInfoUseCase personInfoUseCase,
      ForumFollowUserUseCase followUserUseCase,
      ForumPersonTopicUseCase topicUseCase,
      ForumPersonJoinTopicUseCase joinTopicUseCase) {
    return new ForumUserPresenterImpl(
        forumDataMapper,
        personInfoUseCase,
        followUserUseCase,
        topicUseCase,
        joinTopicUseCase);
  }
}
