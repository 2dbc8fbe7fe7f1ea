/*
 * Dagger Factory that builds ForumEventListPresenterImpl from a use-case provider and a mapper
 * provider. get and provideInstance ask both providers for instances on every call and build a new
 * presenter each time; create wraps the providers in a factory, and newForumEventListPresenterImpl
 * builds a presenter from ready instances.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.feature.forum.model.mapper.ForumEventInfoMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumEventListPresenterImpl_Factory implements Factory<ForumEventListPresenterImpl> {
  /**
   * Supplies the use case passed as the constructor's first argument.
   */
  private final Provider<UseCase> getEventListUseCaseProvider;

  private final Provider<ForumEventInfoMapper> forumEventInfoMapperProvider;

  public ForumEventListPresenterImpl_Factory(Provider<UseCase> getEventListUseCaseProvider,
      Provider<ForumEventInfoMapper> forumEventInfoMapperProvider) {
    this.getEventListUseCaseProvider = getEventListUseCaseProvider;
    this.forumEventInfoMapperProvider = forumEventInfoMapperProvider;
  }

  @Override
  public ForumEventListPresenterImpl get() {
    // Each call builds a new presenter; this factory does not keep one.
    return provideInstance(getEventListUseCaseProvider, forumEventInfoMapperProvider);
  }

  public static ForumEventListPresenterImpl provideInstance(
      Provider<UseCase> getEventListUseCaseProvider,
      Provider<ForumEventInfoMapper> forumEventInfoMapperProvider) {
    // The providers are read in constructor order: use case first, then mapper.
    return new ForumEventListPresenterImpl(getEventListUseCaseProvider.get(), forumEventInfoMapperProvider.get());
  }

  public static ForumEventListPresenterImpl_Factory create(
      Provider<UseCase> getEventListUseCaseProvider,
      Provider<ForumEventInfoMapper> forumEventInfoMapperProvider) {
    return new ForumEventListPresenterImpl_Factory(getEventListUseCaseProvider, forumEventInfoMapperProvider);
  }

  /**
   * Skips the providers and passes the given instances straight to the constructor.
   */
  public static ForumEventListPresenterImpl newForumEventListPresenterImpl(
      UseCase getEventListUseCase, ForumEventInfoMapper forumEventInfoMapper) {
    return new ForumEventListPresenterImpl(getEventListUseCase, forumEventInfoMapper);
  }
}
