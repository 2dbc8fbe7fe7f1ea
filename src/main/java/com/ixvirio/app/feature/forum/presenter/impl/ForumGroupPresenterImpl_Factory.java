/*
 * Dagger Factory that builds ForumGroupPresenterImpl from a use-case provider and a mapper
 * provider. get and provideInstance read both providers on every call and build a new presenter
 * each time; create wraps the providers, and newForumGroupPresenterImpl takes ready instances.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumGroupPresenterImpl_Factory implements Factory<ForumGroupPresenterImpl> {
  /**
   * Supplies the use case given as the constructor's first argument.
   */
  private final Provider<UseCase> forumGroupUseCaseProvider;

  private final Provider<ForumDataMapper> forumDataMapperProvider;

  public ForumGroupPresenterImpl_Factory(Provider<UseCase> forumGroupUseCaseProvider,
      Provider<ForumDataMapper> forumDataMapperProvider) {
    this.forumGroupUseCaseProvider = forumGroupUseCaseProvider;
    this.forumDataMapperProvider = forumDataMapperProvider;
  }

  @Override
  public ForumGroupPresenterImpl get() {
    // Each call returns a new presenter; this factory does not keep one.
    return provideInstance(forumGroupUseCaseProvider, forumDataMapperProvider);
  }

  public static ForumGroupPresenterImpl provideInstance(
      Provider<UseCase> forumGroupUseCaseProvider,
      Provider<ForumDataMapper> forumDataMapperProvider) {
    // The providers are read in constructor order: use case, then mapper.
    return new ForumGroupPresenterImpl(forumGroupUseCaseProvider.get(), forumDataMapperProvider.get());
  }

  public static ForumGroupPresenterImpl_Factory create(
      Provider<UseCase> forumGroupUseCaseProvider,
      Provider<ForumDataMapper> forumDataMapperProvider) {
    return new ForumGroupPresenterImpl_Factory(forumGroupUseCaseProvider, forumDataMapperProvider);
  }

  /**
   * Skips the providers and passes the given instances straight to the constructor.
   */
  public static ForumGroupPresenterImpl newForumGroupPresenterImpl(UseCase forumGroupUseCase,
      ForumDataMapper forumDataMapper) {
    return new ForumGroupPresenterImpl(forumGroupUseCase, forumDataMapper);
  }
}
