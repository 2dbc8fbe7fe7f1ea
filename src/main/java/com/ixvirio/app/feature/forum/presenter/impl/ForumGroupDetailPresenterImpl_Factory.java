/*
 * Dagger Factory that builds ForumGroupDetailPresenterImpl from a use-case provider and a mapper
 * provider. get and provideInstance read both providers on every call and build a new presenter
 * each time; create wraps the providers, and newForumGroupDetailPresenterImpl takes ready
 * instances instead.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumGroupDetailPresenterImpl_Factory implements Factory<ForumGroupDetailPresenterImpl> {
  /**
   * Supplies the use case given as the constructor's first argument.
   */
  private final Provider<UseCase> forumGroupTopicUseCaseProvider;

  private final Provider<ForumDataMapper> forumDataMapperProvider;

  public ForumGroupDetailPresenterImpl_Factory(Provider<UseCase> forumGroupTopicUseCaseProvider,
      Provider<ForumDataMapper> forumDataMapperProvider) {
    this.forumGroupTopicUseCaseProvider = forumGroupTopicUseCaseProvider;
    this.forumDataMapperProvider = forumDataMapperProvider;
  }

  @Override
  public ForumGroupDetailPresenterImpl get() {
    // Each call returns a new presenter; this factory does not keep one.
    return provideInstance(forumGroupTopicUseCaseProvider, forumDataMapperProvider);
  }

  public static ForumGroupDetailPresenterImpl provideInstance(
      Provider<UseCase> forumGroupTopicUseCaseProvider,
      Provider<ForumDataMapper> forumDataMapperProvider) {
    // The providers are read in constructor order: use case, then mapper.
    return new ForumGroupDetailPresenterImpl(forumGroupTopicUseCaseProvider.get(), forumDataMapperProvider.get());
  }

  public static ForumGroupDetailPresenterImpl_Factory create(
      Provider<UseCase> forumGroupTopicUseCaseProvider,
      Provider<ForumDataMapper> forumDataMapperProvider) {
    return new ForumGroupDetailPresenterImpl_Factory(forumGroupTopicUseCaseProvider, forumDataMapperProvider);
  }

  /**
   * Skips the providers and passes the given instances straight to the constructor.
   */
  public static ForumGroupDetailPresenterImpl newForumGroupDetailPresenterImpl(
      UseCase forumGroupTopicUseCase, ForumDataMapper forumDataMapper) {
    return new ForumGroupDetailPresenterImpl(forumGroupTopicUseCase, forumDataMapper);
  }
}
