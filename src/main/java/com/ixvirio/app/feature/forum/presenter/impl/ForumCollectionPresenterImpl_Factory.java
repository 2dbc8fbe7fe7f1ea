/*
 * Creates ForumCollectionPresenterImpl instances for the injector from three providers. get() and
 * provideInstance pull a fresh value from each provider on every call, so how long the
 * dependencies live is decided by the providers. create builds the factory itself, and
 * newForumCollectionPresenterImpl builds a presenter from values that are already resolved.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumCollectionPresenterImpl_Factory implements Factory<ForumCollectionPresenterImpl> {
  /**
   * Both use-case providers share the type UseCase, so the compiler cannot catch a swap. Their
   * order must match the presenter's parameters everywhere: topic first, then collection.
   */
  private final Provider<UseCase> forumMyTopicUseCaseProvider;

  private final Provider<UseCase> forumMyCollectionUseCaseProvider;

  private final Provider<ForumDataMapper> mapperProvider;

  public ForumCollectionPresenterImpl_Factory(
      Provider<UseCase> forumMyTopicUseCaseProvider,
      Provider<UseCase> forumMyCollectionUseCaseProvider,
      Provider<ForumDataMapper> mapperProvider) {
    this.forumMyTopicUseCaseProvider = forumMyTopicUseCaseProvider;
    this.forumMyCollectionUseCaseProvider = forumMyCollectionUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ForumCollectionPresenterImpl get() {
    return provideInstance(
        forumMyTopicUseCaseProvider, forumMyCollectionUseCaseProvider, mapperProvider);
  }

  /**
   * Arguments follow the presenter's order: topic use case, collection use case, then mapper.
   * Swapping the first two would make getList load the wrong list for each flag.
   */
  public static ForumCollectionPresenterImpl provideInstance(
      Provider<UseCase> forumMyTopicUseCaseProvider,
      Provider<UseCase> forumMyCollectionUseCaseProvider,
      Provider<ForumDataMapper> mapperProvider) {
    return new ForumCollectionPresenterImpl(
        forumMyTopicUseCaseProvider.get(),
        forumMyCollectionUseCaseProvider.get(),
        mapperProvider.get());
  }

  public static ForumCollectionPresenterImpl_Factory create(
      Provider<UseCase> forumMyTopicUseCaseProvider,
      Provider<UseCase> forumMyCollectionUseCaseProvider,
      Provider<ForumDataMapper> mapperProvider) {
    return new ForumCollectionPresenterImpl_Factory(
        forumMyTopicUseCaseProvider, forumMyCollectionUseCaseProvider, mapperProvider);
  }

  public static ForumCollectionPresenterImpl newForumCollectionPresenterImpl(
      UseCase forumMyTopicUseCase,
      UseCase forumMyCollectionUseCase,
      ForumDataMapper mapper) {
    return new ForumCollectionPresenterImpl(forumMyTopicUseCase, forumMyCollectionUseCase, mapper);
  }
}
